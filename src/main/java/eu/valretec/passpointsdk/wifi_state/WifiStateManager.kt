/*
 * Polls the WiFi adapter state every second on the main dispatcher and passes changes to one
 * listener. Registering stores the listener and starts the loop; unregistering clears it and
 * cancels the job, and the loop also ends once the listener is null.
 */
package eu.valretec.passpointsdk.wifi_state

import android.content.Context
import android.net.wifi.WifiManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Checks every second whether WiFi gets enabled or disabled.
 */
class WifiStateManager(context: Context) {

    private val wifiManager: WifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * Starts as UNKNOWN, so the first poll reports any known adapter state.
     */
    private var previousWifiState = WifiManager.WIFI_STATE_UNKNOWN

    private var listener: WifiStateListener? = null
    private var monitoringJob: Job? = null

    companion object {
        private const val DELAY_BETWEEN_EACH_WIFI_STATE_CHECK = 1000L // in ms
    }

    fun registerListener(listener: WifiStateListener) {
        this.listener = listener
        startMonitoring()
    }

    fun unregisterListener() {
        this.listener = null
        stopMonitoring()
    }

    private fun startMonitoring() {
        monitoringJob = CoroutineScope(Dispatchers.Main).launch {
            while (listener != null) {
                val currentWifiState = wifiManager.wifiState
                if (currentWifiState != previousWifiState) {
                    // For example, ENABLING to ENABLED reports true, and ENABLED to DISABLING
                    // reports false; a later DISABLED reports false again.
                    listener?.onWifiStateChanged(currentWifiState == WifiManager.WIFI_STATE_ENABLED)
                    previousWifiState = currentWifiState
                }
                delay(DELAY_BETWEEN_EACH_WIFI_STATE_CHECK)
            }
        }
    }

    private fun stopMonitoring() {
        monitoringJob?.cancel()
        monitoringJob = null
    }
}
