package eu.valretec.passpointsdk.domain

/**
 * Exception is thrown when the device's os is too old to support passpoint.
 */
class OsVersionTooOldException : Throwable("Android version is too old")
