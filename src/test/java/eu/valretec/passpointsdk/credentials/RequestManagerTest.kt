package eu.valretec.passpointsdk.credentials

import eu.valretec.passpointsdk.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestManagerTest {

    @Test
    fun knownAccountGetsItsCredentialsAndWrongPasswordFails() = runBlocking {
        TestServer.server

        assertEquals(TestServer.CREDENTIALS, RequestManager.getPasspointCredentials(TestServer.EMAIL, TestServer.PASSWORD).getOrThrow())
        assertTrue(RequestManager.getPasspointCredentials(TestServer.EMAIL, "wrong").isFailure)
    }
}
