package eu.valretec.passpointsdk.credentials

import eu.valretec.passpointsdk.BuildConfig
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RequestManager {
    // The JVM system property credentials.url, when set, points the client elsewhere.
    private val BASE_URL = System.getProperty("credentials.url") ?: "https://api.example.com/"
    private const val TIMEOUT_IN_SECONDS = 30L
    private const val DEBUG = BuildConfig.DEBUG

    /**
     * DEBUG follows the build type: a debug build logs full request and response bodies, including
     * the credentials returned; a release build logs nothing.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level =
            if (DEBUG)
                HttpLoggingInterceptor.Level.BODY
            else
                HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Every phase is capped at 30 seconds, and callTimeout also bounds the whole call end to end.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
        .callTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(loggingInterceptor)
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient)
        .build()

    /**
     * Built once when the object is first used; every call shares this client.
     */
    private val passpointApi: PasspointApi = retrofit.create(PasspointApi::class.java)

    // Asks the server for the Passpoint credentials of the account
    suspend fun getPasspointCredentials(email: String, password: String) : Result<PasspointCredentialsResponse> {
        // A refusal (HttpException) or an unreachable server ends in Result.failure.
        return try {
            Result.success(passpointApi.getPasspointCredentials(email, password))
        }
        catch (t: Throwable) {
            Result.failure(t)
        }
    }

}
