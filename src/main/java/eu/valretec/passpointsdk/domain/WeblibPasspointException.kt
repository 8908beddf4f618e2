/*
 * Abstract base of these exceptions; it passes only a message to Exception.
 */
package eu.valretec.passpointsdk.domain

abstract class WeblibPasspointException(message: String) : Exception(message)
