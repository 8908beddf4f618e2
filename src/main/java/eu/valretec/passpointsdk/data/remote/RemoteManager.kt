/*
 * Builds two Retrofit clients once, when the object is first accessed. One is for Keycloak. The
 * other is for the Passpoint API, and its OkHttp client also gets an AuthInterceptor backed by the
 * shared TokenManager. Both clients share the same timeouts, the Gson converter and header-level
 * logging with the Authorization header redacted. The init block's order matters: keycloakApi
 * feeds TokenManager, and TokenManager must exist before the authenticated client is built.
 */
package eu.valretec.passpointsdk.data.remote

import eu.valretec.passpointsdk.data.remote.keycloak.AuthInterceptor
import eu.valretec.passpointsdk.data.remote.keycloak.KeycloakApi
import eu.valretec.passpointsdk.data.remote.keycloak.TokenManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RemoteManager {

    /**
     * Fixed at true, so every client logs request and response headers; setting it to false
     * selects Level.NONE and turns logging off.
     */
    private const val DEBUG = true
    /**
     * Used for the connect, read, write and whole-call timeouts alike, so one call can take at
     * most 60 seconds end to end.
     */
    private const val TIMEOUT_IN_SECONDS: Long = 60

    /**
     * Ends in a slash, as Retrofit requires, so relative endpoints resolve under "app-connect/".
     * The JVM system properties passpoint.url and keycloak.url, when set, point the clients
     * elsewhere.
     */
    private val PASSPOINT_URL = System.getProperty("passpoint.url") ?: "https://gateway.passpoint-api.example/api/app-connect/"
    private val KEYCLOAK_URL = System.getProperty("keycloak.url") ?: "https://auth.passpoint-api.example/"
    const val KEYCLOAK_REALM = "administration-console"

    val keycloakApi: KeycloakApi

    val tokenManager: TokenManager

    internal val passpointApi: PasspointApi

    init {
        val keycloakRetrofit = provideRetrofit(
            baseUrl = KEYCLOAK_URL
        )
        keycloakApi = keycloakRetrofit.create(KeycloakApi::class.java)
        // Must be assigned before the Passpoint client is built below, because provideOkHttpClient
        // reads tokenManager; reversing the order would give AuthInterceptor an uninitialised null
        // value.
        tokenManager = TokenManager(keycloakApi)
        // Passpoint API with Keycloak authentication
        val passpointRetrofit = provideRetrofit(
            baseUrl = PASSPOINT_URL,
            addAuthInterceptor = true
        )
        passpointApi = passpointRetrofit.create(PasspointApi::class.java)
    }

    /**
     * Only the Passpoint client passes addAuthInterceptor as true; the Keycloak client keeps the
     * default false, so token requests carry no AuthInterceptor.
     */
    private fun provideRetrofit(
        baseUrl: String,
        addAuthInterceptor: Boolean = false
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(provideOkHttpClient(addAuthInterceptor))
            .build()
    }

    // initialize OkHttpClient
    private fun provideOkHttpClient(addAuthInterceptor: Boolean): OkHttpClient {
        val level =
            if (DEBUG) {
                HttpLoggingInterceptor.Level.HEADERS
            } else {
                HttpLoggingInterceptor.Level.NONE
            }

        val loggingInterceptor = HttpLoggingInterceptor()
            .also {
                it.level = level
                // keep bearer tokens out of the logs
                it.redactHeader("Authorization")
            }

        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .callTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)

        if (addAuthInterceptor) {
            // Added after logging, so it runs later in the interceptor chain and logging sees each
            // request before AuthInterceptor handles it.
            builder.addInterceptor(AuthInterceptor(tokenManager))
        }

        return builder.build()
    }

}
