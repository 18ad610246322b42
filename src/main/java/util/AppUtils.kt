package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Size
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * App-wide helpers for the dependency graph: the placeholder pictures of the camera previews and
 * the HTTP client that loads them.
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
}

/**
 * The size of the screen in pixels.
 */
val Context.screenSize: Size
    get() = resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }
