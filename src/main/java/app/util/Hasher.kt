package app.util

import java.security.MessageDigest

/**
 * The app's one hash: the lowercase hex SHA-256 of the text's UTF-8 bytes (64 characters). Its
 * first 32 characters key a camera's URL; whole, it signs the requests (check, verify, hash).
 */
object Hasher {

    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
