// Stand-in for androidx.work's CoroutineWorker and WorkerParameters (not served here): a worker
// whose suspending doWork runs with the input data and attempt count that whoever runs it gives.
package androidx.work

import android.content.Context

class WorkerParameters(val inputData: Data, val runAttemptCount: Int)

/**
 * The context is dropped; the library keeps it.
 */
@Suppress("UNUSED_PARAMETER")
abstract class CoroutineWorker(context: Context, params: WorkerParameters) {

    val inputData: Data = params.inputData

    val runAttemptCount: Int = params.runAttemptCount

    abstract suspend fun doWork(): Result

    sealed class Result {
        data object Success : Result()
        data object Failure : Result()
        data object Retry : Result()

        companion object {
            @JvmStatic
            fun success(): Result = Success

            @JvmStatic
            fun failure(): Result = Failure

            @JvmStatic
            fun retry(): Result = Retry
        }
    }
}
