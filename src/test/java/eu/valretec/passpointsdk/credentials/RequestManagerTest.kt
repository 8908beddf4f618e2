/*
 * Checks that the credentials request returns the account's credentials for the right password and
 * fails for a wrong one. It also checks that nothing OkHttp logs in between contains the Wi-Fi
 * password.
 */
package eu.valretec.passpointsdk.credentials

import eu.valretec.passpointsdk.TestServer
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestManagerTest {

    @Test
    fun knownAccountGetsItsCredentialsAndWrongPasswordFails() = runBlocking {
        TestServer.server
        // OkHttp logs through this logger off Android; the release build must log no credentials.
        val logged = StringBuilder()
        // The handler stays on this shared logger after the test and only appends message text.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(object : Handler() {
            override fun publish(record: LogRecord) { logged.append(record.message) }
            override fun flush() {}
            override fun close() {}
        })

        assertEquals(TestServer.CREDENTIALS, RequestManager.getPasspointCredentials(TestServer.EMAIL, TestServer.PASSWORD).getOrThrow())
        assertTrue(RequestManager.getPasspointCredentials(TestServer.EMAIL, "wrong").isFailure)
        assertFalse(logged.contains(TestServer.CREDENTIALS.password))
    }
}
