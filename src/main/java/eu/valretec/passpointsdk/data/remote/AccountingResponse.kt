/*
 * Carries a single status string as an accounting response's whole content.
 */
package eu.valretec.passpointsdk.data.remote

data class AccountingResponse(
    val status: String
)
