// Stand-in for androidx.security.crypto's EncryptedSharedPreferences (not served here): shared
// preferences whose key names and values are stored encrypted under the master key. A name is
// encrypted with an IV derived from it (HMAC-SHA256), so it always maps to the same stored key;
// a value is AES-GCM with a random IV.
package androidx.security.crypto

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Only getString, contains, putString and remove go through encryption here; getAll and the other
 * typed getters and putters reach the plain file unchanged, whereas the library's class encrypts
 * every type.
 */
class EncryptedSharedPreferences private constructor(
    private val prefs: SharedPreferences,
    private val key: SecretKey
) : SharedPreferences by prefs {

    enum class PrefKeyEncryptionScheme { AES256_SIV }

    enum class PrefValueEncryptionScheme { AES256_GCM }

    companion object {
        private const val IV_SIZE = 12
        private const val TAG_BITS = 128

        /**
         * Both scheme arguments are ignored here; the library builds its key and value keysets
         * from them.
         */
        @JvmStatic
        fun create(
            fileName: String,
            masterKeyAlias: String,
            context: Context,
            prefKeyEncryptionScheme: PrefKeyEncryptionScheme,
            prefValueEncryptionScheme: PrefValueEncryptionScheme
        ): SharedPreferences = EncryptedSharedPreferences(
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE),
            MasterKeys.key(masterKeyAlias)
        )
    }

    private fun encrypt(plain: String, iv: ByteArray): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }

    private fun decrypt(stored: String): String {
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    }

    private fun encryptName(name: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(key) }
        return encrypt(name, mac.doFinal(name.toByteArray()).copyOf(IV_SIZE))
    }

    private fun encryptValue(value: String): String =
        encrypt(value, ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) })

    override fun getString(key: String, defValue: String?): String? =
        prefs.getString(encryptName(key), null)?.let { decrypt(it) } ?: defValue

    override fun contains(key: String): Boolean = prefs.contains(encryptName(key))

    override fun edit(): SharedPreferences.Editor = Editor(prefs.edit())

    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor by editor {

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            if (value == null) remove(key) else editor.putString(encryptName(key), encryptValue(value))
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            editor.remove(encryptName(key))
            return this
        }
    }
}
