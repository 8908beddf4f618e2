package eu.valretec.passpointsdk.credentials

import retrofit2.http.GET
import retrofit2.http.Query

interface PasspointApi {
    /**
     * Relative to BASE_URL, so the request goes to its "credentials" path, with email and password
     * as query parameters.
     */
    @GET("credentials")
    suspend fun getPasspointCredentials(@Query("email") email: String, @Query("password") password: String) : PasspointCredentialsResponse
}
