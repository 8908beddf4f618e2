/*
 * Wraps one page of application records together with its limit, offset and count values.
 */
package eu.valretec.passpointsdk.data.remote

data class ApplicationsResponse(
    val limit: Int,
    val offset: Int,
    val count: Int,
    val data: List<ApplicationResponse>
)
