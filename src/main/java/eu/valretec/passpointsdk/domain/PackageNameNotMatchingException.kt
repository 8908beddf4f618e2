/*
 * Exception with a fixed message saying the package name matches no registered application.
 */
package eu.valretec.passpointsdk.domain

class PackageNameNotMatchingException : WeblibPasspointException("Package name doesn't match any application registered within your organization")
