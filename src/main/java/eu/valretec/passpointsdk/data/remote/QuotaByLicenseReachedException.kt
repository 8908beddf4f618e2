/*
 * Exception whose message also feeds data-class equality, copy and toString.
 */
package eu.valretec.passpointsdk.data.remote

data class QuotaByLicenseReachedException(override val message: String) :
    WeblibPasspointException(message)
