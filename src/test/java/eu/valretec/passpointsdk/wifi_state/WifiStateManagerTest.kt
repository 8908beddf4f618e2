/*
 * Checks that a registered WifiStateListener hears Wi-Fi switched off and then on, in that order,
 * and hears nothing after unregistering.
 */
package eu.valretec.passpointsdk.wifi_state

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiStateManagerTest {

    @Suppress("DEPRECATION")
    @Test
    fun listenerHearsWifiSwitchedOffAndOnUntilUnregistered() {
        val context = RuntimeEnvironment.getApplication()
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val mainLooper = shadowOf(Looper.getMainLooper())
        val heard = mutableListOf<Boolean>()
        val manager = WifiStateManager(context)

        manager.registerListener(object : WifiStateListener {
            override fun onWifiStateChanged(isEnabled: Boolean) { heard += isEnabled }
        })
        // Anything the listener hears on registering is delivered here and then discarded, so only
        // the two switches are checked.
        mainLooper.idleFor(Duration.ofSeconds(1))
        heard.clear()

        // Each change is followed by idling the main looper, so its callback runs before the next
        // change and before the assertion.
        wifiManager.isWifiEnabled = false
        mainLooper.idleFor(Duration.ofSeconds(1))
        wifiManager.isWifiEnabled = true
        mainLooper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(false, true), heard)

        manager.unregisterListener()
        wifiManager.isWifiEnabled = false
        // The list must stay unchanged even though the looper runs after this switch-off.
        mainLooper.idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(false, true), heard)
    }
}
