/*
 * Pairs an organization ID string with an ApplicationData value in one immutable data class.
 */
package eu.valretec.passpointsdk.data.remote

data class RegisterApplicationData(
    val organizationId: String,
    val appData: ApplicationData
)
