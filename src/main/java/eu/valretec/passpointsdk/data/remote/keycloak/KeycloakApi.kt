package eu.valretec.passpointsdk.data.remote.keycloak

import com.google.gson.annotations.SerializedName
import eu.valretec.passpointsdk.data.remote.RemoteManager
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Keycloak's OpenID Connect token endpoint; the app is a confidential client of the realm.
 */
interface KeycloakApi {

    /**
     * The path is relative to the Keycloak base URL. expires_in comes back in seconds, so 300
     * means 300 000 ms.
     */
    @FormUrlEncoded
    @POST("realms/${RemoteManager.KEYCLOAK_REALM}/protocol/openid-connect/token")
    fun getToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Call<TokenResponse>
}

/**
 * expiresIn is in seconds.
 */
data class TokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Long
)
