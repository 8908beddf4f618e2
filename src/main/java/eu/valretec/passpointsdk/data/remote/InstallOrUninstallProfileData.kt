/*
 * Pairs a status with user details; userInfo defaults to an empty map when omitted.
 */
package eu.valretec.passpointsdk.data.remote

data class InstallOrUninstallProfileData (
    val userInfo: Map<String, Any> = emptyMap(),
    val status: String
)
