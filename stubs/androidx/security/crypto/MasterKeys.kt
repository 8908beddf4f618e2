// Stand-in for androidx.security.crypto's MasterKeys (not served here): makes the AES-256 master
// key once and names it by its alias. This machine has no Android Keystore, so the key lives in
// the process.
package androidx.security.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

object MasterKeys {

    /**
     * Unlike the library's spec, this one sets no GCM block mode or padding.
     */
    @JvmField
    val AES256_GCM_SPEC: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
        "_androidx_security_master_key_",
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    )
        .setKeySize(256)
        .build()

    private val keys = ConcurrentHashMap<String, SecretKey>()

    @JvmStatic
    fun getOrCreate(keyGenParameterSpec: KeyGenParameterSpec): String {
        keys.computeIfAbsent(keyGenParameterSpec.keystoreAlias) {
            KeyGenerator.getInstance("AES").apply { init(keyGenParameterSpec.keySize) }.generateKey()
        }
        return keyGenParameterSpec.keystoreAlias
    }

    internal fun key(alias: String): SecretKey =
        keys[alias] ?: throw IllegalArgumentException("No master key under alias $alias")
}
