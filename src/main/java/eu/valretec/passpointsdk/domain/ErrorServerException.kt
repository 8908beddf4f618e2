/*
 * Server-error exception; the optional Throwable is kept only in its own field.
 */
package eu.valretec.passpointsdk.domain

data class ErrorServerException(
    override val message: String,
    val exception: Throwable? = null
) : WeblibPasspointException(message = message)
