package eu.valretec.passpointsdk

import eu.valretec.passpointsdk.credentials.PasspointCredentialsResponse
import eu.valretec.passpointsdk.data.remote.ProfileResponse
import stubs.StandInServer

/**
 * One stand-in server for every test: RemoteManager and RequestManager read the settings once.
 */
object TestServer {
    const val CLIENT_ID = "passpoint-sdk-tests"
    const val CLIENT_SECRET = "tests-secret"
    const val EMAIL = "ada@example.org"
    const val PASSWORD = "ada-password"
    val CREDENTIALS = PasspointCredentialsResponse("ada", "wifi-secret", "wifi.example.org", "Example Wi-Fi")

    /**
     * The server starts when TestServer is first accessed, so tests touch it before the SDK reads
     * the URL properties.
     */
    val server = StandInServer(
        CLIENT_ID, CLIENT_SECRET,
        listOf("p1", "p2").map { ProfileResponse(it, "CREATED", null, "wifi.example.org", null, "user-$it", "pw-$it", null, null, "2026-12-01") },
        mapOf(EMAIL to StandInServer.Account(PASSWORD, CREDENTIALS))
    ).also {
        // The trailing slash lets relative endpoint paths resolve under /api/app-connect/.
        System.setProperty("passpoint.url", it.web.url("/api/app-connect/").toString())
        System.setProperty("keycloak.url", it.web.url("/").toString())
        System.setProperty("credentials.url", it.web.url("/").toString())
    }
}
