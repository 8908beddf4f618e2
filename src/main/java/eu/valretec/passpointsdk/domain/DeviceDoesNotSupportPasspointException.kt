package eu.valretec.passpointsdk.domain

/**
 * Exception is thrown when this device does not support passpoint. It's not possible to install
 * and connect to passpoint wifi networks.
 */
class DeviceDoesNotSupportPasspointException : Throwable("Device does not support Passpoint")
