/*
 * Told true when WiFi turns enabled, false on any other change.
 */
package eu.valretec.passpointsdk.wifi_state

interface WifiStateListener {
    fun onWifiStateChanged(isEnabled: Boolean)
}
