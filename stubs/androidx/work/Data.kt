// Stand-in for androidx.work's Data (not served here): the key-value input that a work request
// hands to its worker.
package androidx.work

/**
 * Only strings here, unlike WorkManager.
 */
class Data private constructor(private val values: Map<String, String?>) {

    fun getString(key: String): String? = values[key]

    class Builder {
        private val values = mutableMapOf<String, String?>()

        fun putString(key: String, value: String?): Builder = apply { values[key] = value }

        fun build(): Data = Data(values.toMap())
    }
}
