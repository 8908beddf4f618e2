package eu.valretec.passpointsdk.data.remote.keycloak

import eu.valretec.passpointsdk.domain.InvalidCredentialsException

/**
 * Holds the client id and secret that the organisation's console issued for the app, and the
 * access token Keycloak gave for them; a new token is asked for only when there is none or it has
 * expired.
 */
class TokenManager(private val keycloakApi: KeycloakApi) {

    private var clientId: String? = null
    private var clientSecret: String? = null
    private var accessToken: String? = null
    private var expiresAtMillis = 0L

    /**
     * Drops the token of earlier credentials.
     */
    @Synchronized
    fun setClientCredentials(clientId: String, clientSecret: String) {
        this.clientId = clientId
        this.clientSecret = clientSecret
        // expiresAtMillis is left as it is; a null token alone forces the next call to ask for a
        // new one.
        accessToken = null
    }

    @Synchronized
    fun getAccessToken(): String {
        // A token is reused only while the current time is before its expiry, which for a token
        // got at t with expires_in 300 is t + 300 000.
        accessToken?.let { if (System.currentTimeMillis() < expiresAtMillis) return it }
        val id = clientId ?: throw InvalidCredentialsException()
        val secret = clientSecret ?: throw InvalidCredentialsException()
        // This request blocks under the lock, so concurrent callers wait for one token instead of
        // each asking.
        val response = keycloakApi.getToken("client_credentials", id, secret).execute()
        val token = response.body()
        if (!response.isSuccessful || token == null) {
            // Any answer that is not a success, a server error included, is reported as invalid
            // credentials.
            throw InvalidCredentialsException()
        }
        accessToken = token.accessToken
        expiresAtMillis = System.currentTimeMillis() + token.expiresIn * 1000
        return token.accessToken
    }
}
