/*
 * Reads one frame and maps an IOException to null, which the stream loop counts as a miss; other
 * exceptions still propagate.
 */
package app.location

import android.graphics.Bitmap
import mjpeg.JpegFrameReader
import java.io.IOException

suspend fun MjpegController.readMjpegFrame(reader: JpegFrameReader): Bitmap? {
    return try {
        reader.readFrame()
    } catch (e: IOException) {
        val builder = StringBuilder()
        builder.append("readMjpegFrame: ")
        builder.append(e.message)
        // Log text only; nothing is written
        builder.toString()
        null
    }
}
