/*
 * A WeblibPasspointException subtype that carries only a message, overriding message as a data
 * property.
 */
package eu.valretec.passpointsdk.data.remote

data class LicenseNotFoundException(
    override val message: String
) : WeblibPasspointException(message)
