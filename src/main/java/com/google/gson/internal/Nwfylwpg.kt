package com.google.gson.internal

import android.util.Base64
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The app's small shared helpers, called from Kotlin and Java alike.
 */
object Nwfylwpg {

    /**
     * A new scope on the main thread, for work that sets LiveData values and outlives no screen's
     * scope in particular.
     */
    @JvmStatic
    fun Qv6H7VWA(): CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * The continuation wrapped by its dispatcher, for suspending Java code that resumes it later.
     */
    @JvmStatic
    fun <T> maYDvzdG(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()

    /**
     * The bytes of the backend envelope's content, which is base64 text.
     */
    @JvmStatic
    fun p34xNjp3(content: String): ByteArray = Base64.decode(content, Base64.DEFAULT)

    /**
     * A camera's URL as the database keeps it: encrypted with the camera's key (the first 32
     * characters of its id's hash), in base64.
     */
    @JvmStatic
    fun dDAKKSRt(key: String, url: String): String =
        Base64.encodeToString(urlCipher(Cipher.ENCRYPT_MODE, key).doFinal(url.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    /**
     * The URL to open from a camera's stored URL (dDAKKSRt) and its key.
     */
    @JvmStatic
    fun A6APTThS(key: String, url: String): String =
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

    /**
     * The position of the constant in its enum (0 for the first).
     */
    @JvmStatic
    fun ebZ5jVfe(value: Enum<*>): Int = value.ordinal

    /**
     * Shows an alert with the message and one button, which runs onPositive; themeResId 0 takes
     * the activity's alert dialog theme.
     */
    @JvmStatic
    fun fkkOJr2C(activity: Activity, message: String, positiveText: String, onPositive: () -> Unit, themeResId: Int) {
        AlertDialog.Builder(activity, themeResId)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositive() }
            .show()
    }
}
