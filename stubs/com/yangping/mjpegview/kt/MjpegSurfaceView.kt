// Stand-in for com.yangping.mjpegview.kt.MjpegSurfaceView of the MJPEG view library, which is not
// served from Maven Central: a SurfaceView that shows the frames the app draws on it through its
// holder, with the listener the app registers (mjpeg.OnMjpegCompletedListener, the library's listener interface
// the app carries). It plays no stream of its own; only the members the app calls are here.
package com.yangping.mjpegview.kt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import mjpeg.OnMjpegCompletedListener

open class MjpegSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs) {

    private var listener: OnMjpegCompletedListener? = null

    /** The canvas the app locks draws into this bitmap; the last one posted is what the view shows. */
    private var buffer: Bitmap? = null
    private var frame: Bitmap? = null
    private val frameHolder = FrameHolder()

    init {
        setWillNotDraw(false)
    }

    fun setOnMjpegCompletedListener(listener: OnMjpegCompletedListener) {
        this.listener = listener
    }

    /** Stops the view's own playback; this stand-in has none, so nothing runs on after it. */
    fun stopPlayback() {
    }

    override fun getHolder(): SurfaceHolder = frameHolder

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        frame?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    /** Hands out a canvas the size of the view, or null while the view has no size yet. */
    private inner class FrameHolder : SurfaceHolder {
        override fun lockCanvas(): Canvas? {
            if (width <= 0 || height <= 0) return null
            val current = buffer
            val bitmap = if (current != null && current.width == width && current.height == height) current
            else Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            buffer = bitmap
            return Canvas(bitmap)
        }

        override fun lockCanvas(dirty: Rect?): Canvas? = lockCanvas()

        override fun unlockCanvasAndPost(canvas: Canvas) {
            frame = buffer
            postInvalidate()
        }

        override fun getSurface(): Surface = super@MjpegSurfaceView.getHolder().surface

        override fun getSurfaceFrame(): Rect = Rect(0, 0, width, height)

        override fun isCreating(): Boolean = false

        override fun addCallback(callback: SurfaceHolder.Callback) {}

        override fun removeCallback(callback: SurfaceHolder.Callback) {}

        override fun setType(type: Int) {}

        override fun setFixedSize(width: Int, height: Int) {}

        override fun setSizeFromLayout() {}

        override fun setFormat(format: Int) {}

        override fun setKeepScreenOn(screenOn: Boolean) {}
    }
}
