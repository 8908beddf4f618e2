/*
 * Holds one profile record from the remote service; userId, realm, installedAt and lastConnectedAt
 * may be null.
 */
package eu.valretec.passpointsdk.data.remote

data class ProfileResponse(
    val id: String,
    val status: String,
    val userId: String?,
    val fqdn: String,
    val realm: String?,
    val username: String,
    val password: String,
    val installedAt: String?,
    val lastConnectedAt: String?,
    val createdAt: String
)
