package eu.valretec.passpointsdk.credentials

import retrofit2.http.GET

interface PasspointApi {
    /**
     * Relative to BASE_URL, so the request goes to its "credentials" path; email and password
     * carry no annotation.
     */
    @GET("credentials")
    suspend fun getPasspointCredentials(email: String, password: String) : PasspointCredentialsResponse
}
