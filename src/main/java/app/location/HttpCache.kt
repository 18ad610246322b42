package app.location

import android.content.Context
import okhttp3.Cache
import util.AppUtils

/**
 * The cache of the MJPEG controller's HTTP client: 10 MB in the app's cache directory, like the
 * clients AppComponent builds.
 */
fun AppUtils.httpCache(context: Context): Cache = Cache(context.cacheDir, 10L * 1024 * 1024)
