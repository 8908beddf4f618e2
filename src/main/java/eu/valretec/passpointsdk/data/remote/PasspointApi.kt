/*
 * Declares Retrofit endpoints, relative to a base URL set elsewhere, for creating, looking up and
 * changing the status of profiles, plus the application config and a connection check. Each method
 * returns an unexecuted Call, which the caller must run with execute or enqueue. Three PATCH
 * methods share profiles/{id} and differ only in their body type.
 */
package eu.valretec.passpointsdk.data.remote

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PasspointApi {

    @POST("profiles")
    fun createProfile(
        @Body data: CreateProfileData
    ): Call<ProfileResponse>

    @GET("profiles/{id}")
    fun getProfileById(
        @Path("id") id: String
    ): Call<ProfileResponse>

    @PATCH("profiles/{id}")
    fun updateProfileStatusToInstalledById(
        @Path("id") id: String,
        @Body data: InstallProfileData
    ): Call<ProfileResponse>

    @PATCH("profiles/{id}")
    fun updateProfileUserId(
        @Path("id") id: String,
        @Body data: UpdateProfileUserIdData
    ): Call<ProfileResponse>

    @PATCH("profiles/{id}")
    fun updateProfileStatusToUninstalledById(
        @Path("id") id: String,
        @Body data: UninstallProfileData
    ): Call<ProfileResponse>

    /**
     * Retrofit expands the list into repeated usernames= query parameters, one per element.
     */
    @GET("profiles")
    fun getPasspointProfileByUsernames(
        @Query("usernames") usernames: List<String>
    ): Call<ProfilesResponse>

    @GET("applications/config")
    fun getConfig(): Call<ConfigResponse>

    @GET("connected")
    fun isUserConnectedToPasspoint(): Call<Boolean>

}
