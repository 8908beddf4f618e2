/*
 * Exception with a fixed message for rejected credentials; it takes no arguments.
 */
package eu.valretec.passpointsdk.domain

class InvalidCredentialsException : WeblibPasspointException("Invalid credentials")
