/*
 * Decodes successive JPEG frames from the stream on the IO dispatcher and puts each one into
 * bitmapCache under the key, keeping the key in loadedKeys only while decoding runs.
 */
package app.video.repository

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import mjpeg.JpegFrameReader
import java.io.InputStream

internal suspend fun VideoStreamRepository.startUpdateBitmap(key: String, inputStream: InputStream) {
    loadedKeys.add(key)

    try {
        // Reads up to 100 frames from the stream, pausing after each decoded one.
        for (i in 0..<100) {
            // The flag is rechecked on every pass, and while it is set, passes neither read nor
            // delay.
            if (!VideoStreamRepository.loadingDisabled) {
                withContext(Dispatchers.IO) {
                    JpegFrameReader(inputStream).readFrame()
                }?.let { bitmap: Bitmap ->
                    bitmapCache.put(key, bitmap)
                    delay(100L)
                }
            }
        }

        System.gc()
    } finally {
        loadedKeys.remove(key)
    }
}
