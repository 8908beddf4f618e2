/*
 * Reports a profile's installed or uninstalled status to the server as background work.
 * buildWorker puts the status and profile id into the input data and builds the request through
 * createOneTimeWorkRequest, which adds a network requirement and linear backoff. doWork reads both
 * values back, calls the matching PasspointService method and suspends on its future. Missing
 * input or an unknown status fails for good, while a thrown exception is retried a limited number
 * of times.
 */
package eu.valretec.passpointsdk.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import kotlinx.coroutines.future.await

class UpdateProfileStatusWorker(context: Context, params: WorkerParameters): CoroutineWorker(context, params) {

    companion object {

        const val TAG = "UpdateProfileStatusWorker"

        /**
         * These keys are shared by buildWorker and doWork, so both sides must use the same names.
         */
        private const val EXTRA_PROFILE_ID = "extra-profile-id"
        private const val EXTRA_STATUS = "extra-status"
        private const val RUN_ATTEMPT_COUNT_MAX = 5

        @JvmStatic
        fun buildWorker(status: String, profileId: String): OneTimeWorkRequest {
            val inputData = Data.Builder()
                    .putString(EXTRA_PROFILE_ID, profileId)
                    .putString(EXTRA_STATUS, status)
                    .build()
            return createOneTimeWorkRequest<UpdateProfileStatusWorker>(inputData)
        }
    }

    override suspend fun doWork(): Result {
        val status = inputData.getString(EXTRA_STATUS)
        val profileId = inputData.getString(EXTRA_PROFILE_ID)

        // Missing input cannot appear on a later run, so the work fails without a retry.
        if (status.isNullOrEmpty() || profileId.isNullOrEmpty()) {
            return Result.failure()
        }

        return try {
            // Only these exact status strings are handled; any other value fails without a retry.
            when(status) {
                "INSTALLED" -> {
                    PasspointService.updateProfileStatusToInstalledOnServer(profileId).await()
                    Result.success()
                }
                "UNINSTALLED" -> {
                    PasspointService.updateProfileStatusToUninstalledOnServer(profileId).await()
                    Result.success()
                }
                else -> {
                    Result.failure()
                }
            }
        } catch (e: Exception) {
            // runAttemptCount is 0 on the first run, so failures at counts 0 to 5 retry and a
            // failure at count 6 ends the work: seven runs at most.
            if (runAttemptCount <= RUN_ATTEMPT_COUNT_MAX) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }
}
