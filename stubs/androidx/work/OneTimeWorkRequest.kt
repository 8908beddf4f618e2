// Stand-in for androidx.work's OneTimeWorkRequest (not served here): a request to run a worker
// once, keeping all it was given so that whoever runs it (WorkManager on a phone) can read it.
package androidx.work

import java.util.concurrent.TimeUnit

class OneTimeWorkRequest private constructor(
    val workerClass: Class<out CoroutineWorker>,
    val tags: Set<String>,
    val inputData: Data,
    val initialDelayMillis: Long,
    val constraints: Constraints,
    val backoffPolicy: BackoffPolicy,
    val backoffDelayMillis: Long
) {

    class Builder(private val workerClass: Class<out CoroutineWorker>) {
        /**
         * Starts empty, unlike WorkManager's builder, which tags each request with its worker
         * class's name.
         */
        private val tags = mutableSetOf<String>()
        private var inputData = Data.Builder().build()
        private var initialDelayMillis = 0L
        private var constraints = Constraints.Builder().build()
        /**
         * WorkManager defaults to exponential backoff from 30 seconds.
         */
        private var backoffPolicy = BackoffPolicy.LINEAR
        private var backoffDelayMillis = 0L

        fun addTag(tag: String): Builder = apply { tags += tag }

        fun setInputData(inputData: Data): Builder = apply { this.inputData = inputData }

        fun setInitialDelay(duration: Long, timeUnit: TimeUnit): Builder =
            apply { initialDelayMillis = timeUnit.toMillis(duration) }

        fun setConstraints(constraints: Constraints): Builder = apply { this.constraints = constraints }

        fun setBackoffCriteria(backoffPolicy: BackoffPolicy, backoffDelay: Long, timeUnit: TimeUnit): Builder =
            apply {
                this.backoffPolicy = backoffPolicy
                backoffDelayMillis = timeUnit.toMillis(backoffDelay)
            }

        fun build(): OneTimeWorkRequest = OneTimeWorkRequest(
            workerClass, tags.toSet(), inputData, initialDelayMillis, constraints, backoffPolicy, backoffDelayMillis
        )
    }
}
