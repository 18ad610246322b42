package util

import android.util.Log

/**
 * The app's debug log, written under one tag.
 */
object L {
    private const val TAG = "RoadCameraMap"

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun v(message: String) {
        Log.v(TAG, message)
    }
}

/**
 * Writes this text to the debug log.
 */
fun String.log() = L.d(this)
