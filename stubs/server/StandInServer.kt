// Stand-in, on this machine, for the two servers the SDK talks to, which cannot be had here:
// Keycloak's token endpoint of the realm RemoteManager.KEYCLOAK_REALM and the Passpoint API
// (PATCH profiles/{id}, GET credentials). For tests and the README's example only; its client,
// profiles and accounts come from whoever starts it.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import eu.valretec.passpointsdk.credentials.PasspointCredentialsResponse
import eu.valretec.passpointsdk.data.remote.ProfileResponse
import eu.valretec.passpointsdk.data.remote.RemoteManager
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StandInServer(
    private val clientId: String,
    private val clientSecret: String,
    profiles: List<ProfileResponse>,
    private val accounts: Map<String, Account>
) : Dispatcher() {

    class Account(val password: String, val credentials: PasspointCredentialsResponse)

    private val gson = Gson()
    private val profiles = ConcurrentHashMap(profiles.associateBy { it.id })
    private val userInfos = ConcurrentHashMap<String, Any>()
    private val tokenExpiries = ConcurrentHashMap<String, Long>()

    /** Started on a free port of this machine. */
    val web = MockWebServer().also {
        it.dispatcher = this
        it.start()
    }

    val tokensIssued: Int get() = tokenExpiries.size

    fun profile(id: String): ProfileResponse? = profiles[id]

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty()
        return when {
            request.method == "POST" && path == "/realms/${RemoteManager.KEYCLOAK_REALM}/protocol/openid-connect/token" ->
                token(request.body.readUtf8())
            request.method == "PATCH" && path.contains("/profiles/") -> patchProfile(request, path.substringAfterLast("/"))
            request.method == "GET" && path.endsWith("/credentials") ->
                credentials(request.requestUrl?.queryParameter("email"), request.requestUrl?.queryParameter("password"))
            else -> answer(404, "No such endpoint")
        }
    }

    private fun token(form: String): MockResponse {
        val fields = form.split("&").associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        if (fields["grant_type"] != "client_credentials" || fields["client_id"] != clientId || fields["client_secret"] != clientSecret) {
            // Keycloak answers a rejected client with a JSON body whose error is invalid_client;
            // here the body is plain text.
            return answer(401, "Invalid client credentials")
        }
        // A random UUID, not the signed JWT Keycloak issues; its expiry lives only in
        // tokenExpiries, which patchProfile checks.
        val token = UUID.randomUUID().toString()
        tokenExpiries[token] = System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000
        // Only the two fields TokenManager reads; Keycloak's answer also carries token_type and
        // more.
        return json(mapOf("access_token" to token, "expires_in" to TOKEN_LIFETIME_SECONDS))
    }

    private fun patchProfile(request: RecordedRequest, id: String): MockResponse {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        val expiry = token?.let { tokenExpiries[it] }
        if (expiry == null || expiry < System.currentTimeMillis()) {
            return answer(401, "Not authorized")
        }
        val profile = profiles[id] ?: return answer(404, "Profile $id not found")
        val body = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
        body.get("userInfo")?.let { userInfos[id] = it }
        val updated = body.get("status")?.takeUnless { it.isJsonNull }?.let { profile.copy(status = it.asString) } ?: profile
        profiles[id] = updated
        return json(updated)
    }

    private fun credentials(email: String?, password: String?): MockResponse {
        val account = accounts[email]
        if (account == null || account.password != password) {
            return answer(401, "Unknown email or wrong password")
        }
        return json(account.credentials)
    }

    private fun json(body: Any) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun answer(code: Int, message: String) = MockResponse().setResponseCode(code).setBody(message)

    companion object {
        const val TOKEN_LIFETIME_SECONDS = 300L
    }
}
