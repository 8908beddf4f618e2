/*
 * Holds one application record as immutable strings, covering identifiers, client credentials,
 * creation time and platform identifiers; data-class equality compares every field.
 */
package eu.valretec.passpointsdk.data.remote

data class ApplicationResponse(
    val id: String,
    val organizationId: String,
    val type: String,
    val name: String,
    val clientId: String,
    val clientSecret: String,
    val createdAt: String,
    val packageName: String,
    val fingerprint: String,
    val bundleId: String
    )
