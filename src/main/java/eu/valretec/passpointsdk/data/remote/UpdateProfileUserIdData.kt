/*
 * Request body with a required userInfo map; status stays null unless a value is given.
 */
package eu.valretec.passpointsdk.data.remote

data class UpdateProfileUserIdData (
    val userInfo: Map<String, Any>,
    val status: String? = null
)
