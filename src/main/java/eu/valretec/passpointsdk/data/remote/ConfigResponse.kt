/*
 * Holds the application configuration from PasspointApi.getConfig, including realm, FQDN and
 * license status.
 */
package eu.valretec.passpointsdk.data.remote

data class ConfigResponse(
    val organizationId: String,
    val realm: String,
    val isActive: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val fqdn: String,
    val overallLicenseStatus: String,
)
