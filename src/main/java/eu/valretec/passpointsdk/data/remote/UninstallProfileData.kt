/*
 * Request body that defaults to status UNINSTALLED with an empty userInfo map.
 */
package eu.valretec.passpointsdk.data.remote

data class UninstallProfileData (
    val userInfo: Map<String, Any> = emptyMap(),
    val status: String = "UNINSTALLED"
)
