/*
 * Request body for PasspointApi.createProfile. userInfo defaults to an empty map.
 */
package eu.valretec.passpointsdk.data.remote

data class CreateProfileData(
    val userInfo: Map<String, Any> = emptyMap()
)
