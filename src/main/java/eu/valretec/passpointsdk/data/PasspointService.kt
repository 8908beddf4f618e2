package eu.valretec.passpointsdk.data

import eu.valretec.passpointsdk.data.remote.InstallProfileData
import eu.valretec.passpointsdk.data.remote.ProfileResponse
import eu.valretec.passpointsdk.data.remote.RemoteManager
import eu.valretec.passpointsdk.data.remote.UninstallProfileData
import eu.valretec.passpointsdk.domain.ErrorServerException
import java.io.IOException
import java.util.concurrent.CompletableFuture
import retrofit2.Call

/**
 * Reports a profile's status to the Passpoint server. Each future completes with the server's
 * profile, or exceptionally with ErrorServerException when the answer is not successful or the call
 * fails; InvalidCredentialsException from the token request passes through as it is.
 */
object PasspointService {

    fun updateProfileStatusToInstalledOnServer(profileId: String): CompletableFuture<ProfileResponse> =
        send { RemoteManager.passpointApi.updateProfileStatusToInstalledById(profileId, InstallProfileData()) }

    fun updateProfileStatusToUninstalledOnServer(profileId: String): CompletableFuture<ProfileResponse> =
        send { RemoteManager.passpointApi.updateProfileStatusToUninstalledById(profileId, UninstallProfileData()) }

    /**
     * supplyAsync runs the blocking execute, and any token request, off the caller's thread; get()
     * on the future wraps a failure in ExecutionException.
     */
    private fun send(call: () -> Call<ProfileResponse>): CompletableFuture<ProfileResponse> =
        CompletableFuture.supplyAsync {
            val response = try {
                call().execute()
            } catch (e: IOException) {
                // The exception message may be null, so its toString stands in.
                throw ErrorServerException(e.message ?: e.toString(), e)
            }
            val profile = response.body()
            if (!response.isSuccessful || profile == null) {
                // An empty error body falls back to the HTTP status message; for example, a 404
                // keeps the body text "Profile x not found".
                throw ErrorServerException(response.errorBody()?.string()?.ifEmpty { null } ?: response.message())
            }
            profile
        }
}
