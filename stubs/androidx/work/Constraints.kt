// Stand-in for androidx.work's Constraints, NetworkType and BackoffPolicy (not served here): what a
// work request asks of the device and how its retries are spaced.
package androidx.work

/**
 * Unlike WorkManager, only CONNECTED exists.
 */
enum class NetworkType { CONNECTED }

enum class BackoffPolicy { LINEAR }

class Constraints private constructor(val requiredNetworkType: NetworkType?) {

    class Builder {
        private var requiredNetworkType: NetworkType? = null

        fun setRequiredNetworkType(networkType: NetworkType): Builder =
            apply { requiredNetworkType = networkType }

        fun build(): Constraints = Constraints(requiredNetworkType)
    }
}
