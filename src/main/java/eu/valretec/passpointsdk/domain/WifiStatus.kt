/*
 * Holds Wi-Fi state: enabled and connected flags plus a non-null SSID.
 */
package eu.valretec.passpointsdk.domain

data class WifiStatus(val enabled: Boolean, val connected: Boolean, val ssid: String)
