package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Size
import androidx.appcompat.app.AlertDialog
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * App-wide helpers: the placeholder pictures of the camera previews and the HTTP client that loads
 * them, the app's system settings page, the long-press feedback and a one-button alert.
 */
object AppUtils {

    /**
     * A 16:9 picture with text written across its middle in the given colour, on a transparent
     * ground: the preview shown while a camera's picture loads or when it fails.
     */
    @JvmStatic
    fun createTextBitmap(context: Context, text: String, color: Int): Bitmap {
        val density = context.resources.displayMetrics.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            textSize = 16 * density
            textAlign = Paint.Align.CENTER
        }
        val width = (320 * density).toInt()
        val height = (180 * density).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val baseline = height / 2f - (paint.descent() + paint.ascent()) / 2f
        Canvas(bitmap).drawText(text, width / 2f, baseline, paint)
        return bitmap
    }

    /**
     * An HTTP client that keeps its responses in the given cache.
     */
    @JvmStatic
    fun createHttpClient(cache: Cache, context: Context): OkHttpClient {
        return OkHttpClient.Builder()
            .cache(cache)
            .build()
    }

    /**
     * Opens this app's page in the system settings, where the user can grant the location
     * permission.
     */
    @JvmStatic
    fun openSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }

    /**
     * A short vibration, the feedback of a long press that starts a drag.
     */
    @JvmStatic
    fun onLongPress(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(50L)
        }
    }

    /**
     * Shows an alert with the message and one button, which runs onPositive; themeResId 0 takes
     * the activity's alert dialog theme.
     */
    @JvmStatic
    fun showAlert(activity: Activity, message: String, positiveText: String, onPositive: () -> Unit, themeResId: Int) {
        AlertDialog.Builder(activity, themeResId)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositive() }
            .show()
    }
}

/**
 * The size of the screen in pixels.
 */
val Context.screenSize: Size
    get() = resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }
