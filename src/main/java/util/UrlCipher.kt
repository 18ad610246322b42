package util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * A camera's URL as the database keeps it: encrypted with the camera's key (the first 32
 * characters of its id's hash), in base64.
 */
object UrlCipher {

    /**
     * The stored form of the URL to open.
     */
    @JvmStatic
    fun encrypt(key: String, url: String): String =
        Base64.encodeToString(urlCipher(Cipher.ENCRYPT_MODE, key).doFinal(url.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    /**
     * The URL to open from a camera's stored URL (encrypt) and its key.
     */
    @JvmStatic
    fun decrypt(key: String, url: String): String =
        String(urlCipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(url, Base64.NO_WRAP)), Charsets.UTF_8)

    /**
     * AES/CBC with the key's characters as the key and its last 16 as the IV.
     */
    private fun urlCipher(mode: Int, key: String): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            mode,
            SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(key.substring(key.length - 16).toByteArray(Charsets.UTF_8))
        )
        return cipher
    }
}
