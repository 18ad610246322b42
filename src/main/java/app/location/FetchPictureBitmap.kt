/*
 * Loads one still frame through Glide from videoUrl plus '?' and a UrlQuery string, blocking in
 * get(), so callers run it off the main thread.
 */
package app.location

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.yangping.mjpegview.kt.MjpegSurfaceView

suspend fun fetchPictureBitmap(view: MjpegSurfaceView, controller: MjpegController): Bitmap {
    val requestManager = Glide.with(view)
    val request = requestManager.asBitmap()
        .load((StringBuilder().append(controller.videoUrl).append('?').append(
            UrlQuery.create()
        )).toString())
    val target = request.submit()
    return target.get()
}
