/*
 * A WeblibPasspointException that carries a message and, optionally, an underlying Throwable.
 */
package eu.valretec.passpointsdk.data.remote

data class ErrorServerException(
    override val message: String,
    val exception: Throwable? = null
) : WeblibPasspointException(message)
