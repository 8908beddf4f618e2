package eu.valretec.passpointsdk.data

import androidx.work.CoroutineWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import eu.valretec.passpointsdk.TestServer
import eu.valretec.passpointsdk.data.remote.RemoteManager
import eu.valretec.passpointsdk.domain.InvalidCredentialsException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileStatusReportTest {

    private val server = TestServer.server

    @Before
    fun giveClientCredentials() {
        // setClientCredentials also clears the cached token, so a token from a test that set the
        // wrong secret does not carry over.
        RemoteManager.tokenManager.setClientCredentials(TestServer.CLIENT_ID, TestServer.CLIENT_SECRET)
    }

    /** As WorkManager runs the work: the worker gets the request's input data. */
    private fun run(request: OneTimeWorkRequest, runAttemptCount: Int = 0): Result = runBlocking {
        // runAttemptCount lets a test act as a later retry of the same request.
        UpdateProfileStatusWorker(RuntimeEnvironment.getApplication(), WorkerParameters(request.inputData, runAttemptCount)).doWork()
    }

    @Test
    fun installedAndUninstalledStatusesReachTheServer() {
        assertEquals(Result.success(), run(UpdateProfileStatusWorker.buildWorker("INSTALLED", "p1")))
        assertEquals("INSTALLED", server.profile("p1")?.status)

        // get blocks until the supplyAsync call ends and rethrows any failure wrapped in
        // ExecutionException.
        val profile = PasspointService.updateProfileStatusToUninstalledOnServer("p1").get()
        assertEquals("p1", profile.id)
        assertEquals("UNINSTALLED", profile.status)
    }

    @Test
    fun inputThatCannotSucceedFailsWithoutRequest() {
        val requestsBefore = server.web.requestCount
        // An empty id and the status REMOVED both give failure; the unchanged request count shows
        // no token request or PATCH was sent.
        assertEquals(Result.failure(), run(UpdateProfileStatusWorker.buildWorker("INSTALLED", "")))
        assertEquals(Result.failure(), run(UpdateProfileStatusWorker.buildWorker("REMOVED", "p2")))
        assertEquals(requestsBefore, server.web.requestCount)
    }

    @Test
    fun unknownProfileRetriesUpToTheAttemptLimit() {
        val request = UpdateProfileStatusWorker.buildWorker("INSTALLED", "unknown")
        assertEquals(Result.retry(), run(request, runAttemptCount = 5))
        assertEquals(Result.failure(), run(request, runAttemptCount = 6))
    }

    @Test
    fun wrongClientSecretFailsWithInvalidCredentials() {
        RemoteManager.tokenManager.setClientCredentials(TestServer.CLIENT_ID, "wrong-secret")
        val error = runCatching { PasspointService.updateProfileStatusToInstalledOnServer("p2").get() }.exceptionOrNull()
        // The token request gets 401 and TokenManager throws inside supplyAsync. send catches only
        // IOException, so InvalidCredentialsException is the cause of ExecutionException, not
        // ErrorServerException.
        assertTrue(error is ExecutionException && error.cause is InvalidCredentialsException)
    }

    @Test
    fun reportsInARowShareOneToken() {
        val tokensBefore = server.tokensIssued
        PasspointService.updateProfileStatusToInstalledOnServer("p2").get()
        PasspointService.updateProfileStatusToUninstalledOnServer("p2").get()
        assertEquals(tokensBefore + 1, server.tokensIssued)
    }
}
