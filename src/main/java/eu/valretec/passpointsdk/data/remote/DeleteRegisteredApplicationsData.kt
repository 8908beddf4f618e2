/*
 * Holds a list of application ID strings as one value object compared by content.
 */
package eu.valretec.passpointsdk.data.remote

data class DeleteRegisteredApplicationsData(val applicationIds: List<String>)
