/*
 * Holds the credentials response body; Gson fills each field from the JSON key named in its
 * annotation.
 */
package eu.valretec.passpointsdk.credentials

import com.google.gson.annotations.SerializedName

data class PasspointCredentialsResponse(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("domain")
    val domain: String,
    @SerializedName("friendlyName")
    val friendlyName: String
)
