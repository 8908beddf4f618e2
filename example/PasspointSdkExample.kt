package example

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import eu.valretec.passpointsdk.credentials.PasspointCredentialsResponse
import eu.valretec.passpointsdk.credentials.RequestManager
import eu.valretec.passpointsdk.data.UpdateProfileStatusWorker
import eu.valretec.passpointsdk.data.local.PreferencesManager
import eu.valretec.passpointsdk.data.remote.ProfileResponse
import eu.valretec.passpointsdk.data.remote.RemoteManager
import eu.valretec.passpointsdk.domain.PasspointProfile
import eu.valretec.passpointsdk.wifi_state.WifiStateListener
import eu.valretec.passpointsdk.wifi_state.WifiStateManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

/**
 * The README's example: an app using the SDK, with Robolectric as its Android host and the
 * stand-in server in place of Keycloak and the Passpoint API.
 */
@RunWith(RobolectricTestRunner::class)
class PasspointSdkExample {

    @Suppress("DEPRECATION")
    @Test
    fun run() = runBlocking {
        val server = StandInServer(
            "example-app", "example-secret",
            listOf(ProfileResponse("profile-1", "CREATED", null, "wifi.example.org", null, "guest", "guest-pw", null, null, "2026-12-01")),
            mapOf("ada@example.org" to StandInServer.Account(
                "ada-password", PasspointCredentialsResponse("ada", "wifi-secret", "wifi.example.org", "Example Wi-Fi")
            ))
        )
        System.setProperty("passpoint.url", server.web.url("/api/app-connect/").toString())
        System.setProperty("keycloak.url", server.web.url("/").toString())
        System.setProperty("credentials.url", server.web.url("/").toString())
        // Without this, getAccessToken throws InvalidCredentialsException and the status report
        // cannot authorize.
        RemoteManager.tokenManager.setClientCredentials("example-app", "example-secret")
        val context = RuntimeEnvironment.getApplication()

        PreferencesManager.saveProfile(context, PasspointProfile(id = "profile-1", fqdn = "wifi.example.org", username = "guest"))
        println("Saved profile read back: ${PreferencesManager.getProfile(context)}")

        // As WorkManager runs the request: its worker class, given the request's input data.
        val request = UpdateProfileStatusWorker.buildWorker("INSTALLED", "profile-1")
        // Built by reflection from request.workerClass, as WorkManager would build it; attempt
        // count 0 stands for the first run.
        val worker = request.workerClass.getConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(context, WorkerParameters(request.inputData, 0)) as CoroutineWorker
        // doWork is called directly inside runBlocking; server.profile then shows whether the
        // PATCH changed the stored status.
        println("Status work ${request.tags}: ${worker.doWork()}; the server holds ${server.profile("profile-1")}")

        println("Credentials: ${RequestManager.getPasspointCredentials("ada@example.org", "ada-password")}")

        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiStateManager = WifiStateManager(context)
        wifiStateManager.registerListener(object : WifiStateListener {
            override fun onWifiStateChanged(isEnabled: Boolean) = println("Wi-Fi enabled: $isEnabled")
        })
        // Idling the main looper before each switch lets pending work, such as delivering the
        // previous change to the listener, run first.
        for (enabled in listOf(false, true)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            wifiManager.isWifiEnabled = enabled
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        wifiStateManager.unregisterListener()
        server.web.shutdown()
    }
}
