/*
 * Wraps a list of profile records under a single data field.
 */
package eu.valretec.passpointsdk.data.remote

data class ProfilesResponse(val data: List<ProfileResponse>)
