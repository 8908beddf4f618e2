/*
 * Body for marking a profile installed. status defaults to "INSTALLED" and userInfo to empty.
 */
package eu.valretec.passpointsdk.data.remote

data class InstallProfileData(
    val userInfo: Map<String, Any> = emptyMap(),
    val status: String = "INSTALLED"
)
