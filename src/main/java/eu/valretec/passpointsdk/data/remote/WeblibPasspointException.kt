/*
 * Abstract base exception that QuotaByLicenseReachedException extends, so it cannot be
 * instantiated directly.
 */
package eu.valretec.passpointsdk.data.remote

abstract class WeblibPasspointException(message: String) : Exception(message)
