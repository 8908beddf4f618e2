package eu.valretec.passpointsdk.data.remote.keycloak

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the bearer token of the app's client to each request.
 */
class AuthInterceptor(private val tokenManager: TokenManager) : Interceptor {

    /**
     * This may block on a token request, and throws before proceeding when no token can be had.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer ${tokenManager.getAccessToken()}")
            .build()
        return chain.proceed(request)
    }
}
