/*
 * Builds one-time WorkManager requests for any CoroutineWorker. The reified type gives the worker
 * class to the builder and to the tag, and the other settings come from parameters with defaults.
 */
package eu.valretec.passpointsdk.data

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import java.util.concurrent.TimeUnit

/**
 * With the default linear backoff, the wait before each retry grows in steps of this many seconds.
 */
const val DEFAULT_DURATION_BETWEEN_EACH_RETRY_IN_SECONDS: Long = 300L

/**
 * By default the input is empty, a connected network is required and the work starts without
 * delay.
 */
inline fun <reified T: CoroutineWorker> createOneTimeWorkRequest(inputData: Data = Data.Builder().build(), networkType: NetworkType = NetworkType.CONNECTED, backoffPolicy: BackoffPolicy = BackoffPolicy.LINEAR, durationBetweenEachRetryInSeconds: Long = DEFAULT_DURATION_BETWEEN_EACH_RETRY_IN_SECONDS, initialDelayInSeconds: Long = 0L) =
        OneTimeWorkRequest.Builder(T::class.java)
            .addTag(T::class.java.name)
            .setInputData(inputData)
            .setInitialDelay(initialDelayInSeconds, TimeUnit.SECONDS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(networkType)
                    .build()
            )
            .setBackoffCriteria(backoffPolicy, durationBetweenEachRetryInSeconds, TimeUnit.SECONDS)
            .build()
