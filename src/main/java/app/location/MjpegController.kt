/*
 * Drives an MjpegSurfaceView with either one still picture or a live MJPEG stream, and paints
 * placeholder bitmaps while connecting or after a failure. startMjpegVideo opens the stream on a
 * background dispatcher, reads up to 100 frames, draws each one on the main thread, and then
 * restarts through reconnect(). Errors from the coroutines or from the view's listener go to
 * onFailure, which either paints the failure bitmap or reconnects. stop() sets a flag that halts
 * reconnect(), and only play() clears it again.
 */
package app.location

import android.content.Context
import android.graphics.Bitmap
import com.yangping.mjpegview.kt.MjpegSurfaceView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mjpeg.JpegFrameReader
import mjpeg.OnMjpegCompletedListener
import okhttp3.Call
import kotlinx.coroutines.CoroutineScope
import util.AppUtils
import java.io.BufferedInputStream

class MjpegController(
    val context: Context,
    val bitmapConnecting: Bitmap,
    val bitmapConnectFailed: Bitmap
) : OnMjpegCompletedListener {
    lateinit var videoUrl: String
    var stopped = false
    @JvmField var mjpegView: MjpegSurfaceView? = null
    var streamJob: Job? = null
    /**
     * Set by openMjpegStream so that stop() and each restart can cancel a blocking request.
     */
    var httpCall: Call? = null
    var reconnectCount = 0
    /**
     * Replaced by play() on its first call and every tenth call after that; openMjpegStream uses
     * whichever client is current.
     */
    var httpClient = AppUtils.createHttpClient(AppUtils.httpCache(context), context)

    suspend fun drawFrame(controller: MjpegController, bitmap: Bitmap) {
        withContext(Dispatchers.Main, DrawBitmapCoroutine(controller, bitmap, null) as suspend CoroutineScope.() -> Any?)
    }

    fun startPicture(mjpegView: MjpegSurfaceView, url: String) {
        // Log text only; nothing is written
        "MjpegController#startPicture: $url"
        this.mjpegView = mjpegView
        videoUrl = url
        this.httpCall?.cancel()
        this.streamJob?.cancel(null)
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, e ->
            onFailure(e.message ?: "startPicture error")
        }) {
            drawFrame(
                this@MjpegController,
                withContext(Dispatchers.IO) {
                    fetchPictureBitmap(
                        mjpegView,
                        this@MjpegController
                    )
                }
            )
        }
    }

    fun startMjpegVideo(view: MjpegSurfaceView) {
        videoUrl = videoUrl.replace(":443/", "/")
        // Log text only; nothing is written
        "MjpegController#startMJPEGVideo: $videoUrl"
        // Lets the view report back to this controller through OnMjpegCompletedListener.
        view.setOnMjpegCompletedListener(this)
        mjpegView = view
        httpCall?.cancel()
        streamJob?.cancel(null)
        streamJob = CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, e ->
            onFailure(e.message ?: "error")
        }) {
            mjpegView?.stopPlayback()
            drawFrame(this@MjpegController, this@MjpegController.bitmapConnecting)
            // The request blocks, so it runs on Dispatchers.Default; a null body throws, and the
            // handler passes "Null InputStream." to onFailure.
            val stream = withContext(Dispatchers.Default) {
                openMjpegStream(this@MjpegController)
            } ?: throw IllegalStateException("Null InputStream.")
            val reader = JpegFrameReader(BufferedInputStream(stream))
            // failCount counts consecutive misses and resets on each success; successCount counts
            // every frame on this connection.
            var failCount = 0
            var successCount = 0
            // Reads up to 100 frames, then reconnects
            repeat(100) {
                delay(100L)
                val frame = withContext(Dispatchers.Default) {
                    readMjpegFrame(reader)
                }
                if (frame != null) {
                    successCount++
                    failCount = 0
                    withContext(Dispatchers.Main, DrawMjpegBitmapCoroutine(this@MjpegController, frame, null) as suspend CoroutineScope.() -> Any?)
                } else {
                    failCount++
                }
                // More than five misses in a row end the session if at most five frames arrived:
                // e.g. 3 frames then 6 misses paints the failure bitmap and returns without
                // reconnecting.
                if (failCount > 5) {
                    mjpegView?.stopPlayback()
                    if (successCount <= 5) {
                        drawFrame(
                            this@MjpegController,
                            this@MjpegController.bitmapConnectFailed
                        )
                        withContext(Dispatchers.IO) { reader.close() }
                        return@launch
                    }
                }
            }
            // Reached after 100 iterations, which take at least 10 seconds of delays.
            reconnect()
        }
    }

    override fun onFailure(message: String) {
        // Log text only; nothing is written
        "MjpegController#onFailure: $message"
        // OkHttp's cancellation messages fall through to reconnect() rather than showing the
        // failure bitmap; other messages paint bitmapConnectFailed unless the time test sends them
        // to reconnect() too.
        if (message != "stream was reset: CANCEL" && message != "Canceled" && ((message != "timeout" && message != "IOException") || (System.currentTimeMillis() - 0L) <= 1500L)) {
            mjpegView?.stopPlayback()
            CoroutineScope(Dispatchers.Main).launch {
                drawFrame(this@MjpegController, bitmapConnectFailed)
            }
            return
        }
        reconnect()
    }

    fun play(view: MjpegSurfaceView, url: String) {
        videoUrl = url
        stopped = false
        startMjpegVideo(view)
        // Checked before the increment, so the client is rebuilt on plays 1, 11, 21 and so on.
        if (reconnectCount % 10 == 0) {
            httpClient = AppUtils.createHttpClient(AppUtils.httpCache(context), context)
        }
        reconnectCount++
    }

    fun stop() {
        // Until play() is called again, reconnect() returns without restarting.
        stopped = true
        httpCall?.cancel()
        mjpegView?.stopPlayback()
        streamJob?.cancel(null)
    }

    fun reconnect() {
        if (stopped) return
        mjpegView?.let { startMjpegVideo(it) }
    }
}
