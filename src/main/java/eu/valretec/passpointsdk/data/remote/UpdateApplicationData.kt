/*
 * Wraps a single ApplicationData value, so equality and copy follow that one field.
 */
package eu.valretec.passpointsdk.data.remote

data class UpdateApplicationData(
    val appData: ApplicationData
)
