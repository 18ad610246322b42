package app.video.repository

import android.graphics.Bitmap

/**
 * Still pictures of cameras, fetched in the background and cached (VideoStreamRepository).
 */
interface BitmapLoader {

    /**
     * The cached picture of the url, or null; a fetch starts when it is missing or stale.
     * With notFull the "connecting" picture stands in until the first one arrives.
     */
    fun loadBitmap(url: String, notFull: Boolean): Bitmap?

    /** Empties the cache and stops every fetch. */
    fun clearCache()
}
