/*
 * Keeps at most one PasspointProfile, stored as Gson JSON under a single key in encrypted shared
 * preferences. Saving overwrites any earlier profile. Each public method opens the preferences
 * again through getEncryptedSharedPreferences, which gets or creates the AES-256-GCM master key
 * before reading, writing or removing the entry.
 */
package eu.valretec.passpointsdk.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import eu.valretec.passpointsdk.domain.PasspointProfile

object PreferencesManager {

    private const val PREFS_NAME = "prefs_name_passpoint_weblib"

    private const val KEY_PROFILE = "profile"

    private fun getEncryptedSharedPreferences(context: Context): SharedPreferences {
        // Key names use deterministic AES256-SIV, so the same name always finds its entry. Values
        // use AES256-GCM.
        return EncryptedSharedPreferences.create(
            PREFS_NAME,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun saveProfile(context: Context, profile: PasspointProfile) {
        val prefs = getEncryptedSharedPreferences(context)
        val jsonProfile =  Gson().toJson(profile)
        // apply() commits to disk asynchronously, so the caller gets no report of a write failure.
        prefs.edit().putString(KEY_PROFILE, jsonProfile).apply()
    }

    fun getProfile(context: Context): PasspointProfile? {
        val prefs = getEncryptedSharedPreferences(context)
        val jsonProfile = prefs.getString(KEY_PROFILE, null)
        return if (jsonProfile != null) {
            Gson().fromJson(jsonProfile, PasspointProfile::class.java)
        } else {
            null
        }
    }

    fun removeProfile(context: Context) {
        val prefs = getEncryptedSharedPreferences(context)
        prefs.edit().remove(KEY_PROFILE).apply()
    }

    fun hasProfile(context: Context): Boolean {
        val prefs = getEncryptedSharedPreferences(context)
        // This only checks that the key is present. It does not check that the stored JSON parses.
        return prefs.contains(KEY_PROFILE)
    }


}
