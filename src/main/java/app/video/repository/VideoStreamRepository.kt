package app.video.repository

import android.graphics.Bitmap
import android.util.LruCache

import remote.RemoteDataSource

import com.owen.netcore.request.RequestSystemConfig

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads video frame bitmaps over HTTP and keeps them in a memory cache.
 *
 * @param mApiCore - API used to fetch the video authorization token
 */
class VideoStreamRepository : BitmapLoader {
    /**
     * attributes
     */
    private val mApiCore: RemoteDataSource
    private val httpClient: OkHttpClient?
    private val mBitmapConnectedFail: Bitmap
    private val mBitmapConnecting: Bitmap
    internal var bitmapCache: LruCache<String, Bitmap>

    internal val pendingKeys: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()
    internal val loadedKeys: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()
    internal val jobs: CopyOnWriteArrayList<Job> = CopyOnWriteArrayList()
    internal val activeCalls: ConcurrentHashMap<String, Call> = ConcurrentHashMap()
    private val cachedUrls: ArrayList<String> = ArrayList()

    constructor(mApiCore: RemoteDataSource, httpClient: OkHttpClient?, mBitmapConnectedFail: Bitmap, mBitmapConnecting: Bitmap) {
        this.mApiCore = mApiCore
        this.httpClient = httpClient
        this.mBitmapConnectedFail = mBitmapConnectedFail
        this.mBitmapConnecting = mBitmapConnecting
        // Cache budget is a quarter of the max heap in kilobytes, matching sizeOf; a 256 MB heap
        // gives 262144 KB and a 65536 KB cache.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val cacheSize = maxMemory / 4
        bitmapCache = BitmapCache(cacheSize)
    }

    /**
     * Watch bitmap for new incoming video frame
     *
     * @param url - full video url
     * @param notFull - true :: show the connecting bitmap while nothing is cached for the url
     * @return Bitmap - the cached bitmap for the url, or null
     */
    override fun loadBitmap(url: String, notFull: Boolean): Bitmap? {
        if (url.isNullOrEmpty()) return null

        var key = ""
        try {
            val md: MessageDigest = MessageDigest.getInstance("MD5")
            val messageDigest: ByteArray = md.digest(url.toByteArray())
            val no = BigInteger(1, messageDigest)
            // Pads the hex to twice the digest length, 32 characters for MD5, so leading zero
            // bytes still give a fixed-length key.
            key = String.format("%0" + (messageDigest.size shl 1) + "x", no)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        val cachedBitmap = bitmapCache.get(key)
        // A load for this key is already in flight, so no second request starts; the caller gets
        // whatever is cached, possibly the connecting bitmap.
        if (pendingKeys.contains(key)) return cachedBitmap
        if (cachedBitmap != null && loadedKeys.contains(key)) return cachedBitmap
        if (loadingDisabled) return cachedBitmap

        // Marked before launching so calls arriving while this load runs return early instead of
        // starting another request.
        pendingKeys.add(key)
        val job = GlobalScope.launch(LoadErrorHandler(url, this, key, notFull), CoroutineStart.DEFAULT, {
            // The connecting bitmap goes in only when nothing is cached, so an earlier frame stays
            // visible during the reload.
            if (notFull) if (bitmapCache.get(key) == null) bitmapCache.put(key, mBitmapConnecting)
            if (authToken.isEmpty()) {
                withContext(Dispatchers.IO) {
                    val response = mApiCore.getSystemConfig(RequestSystemConfig(RequestSystemConfig.KEY.VIDEO_AUTHORIZATION.value))
                    // A null body keeps the previous token; if that is still empty, the next load
                    // asks again.
                    authToken = response.data?.value ?: authToken
                }
            }
            val startTime = System.currentTimeMillis()
            // Cancels any earlier call for the same key before this one replaces it in
            // activeCalls.
            activeCalls[key]?.cancel()
            val inputStream = withContext(Dispatchers.IO) {
                val request: Request = Request.Builder()
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Authorization", authToken)
                    .url(url)
                    .build()
                val httpCall: Call = httpClient!!.newCall(request)
                activeCalls[key] = httpCall
                httpCall.execute().body?.byteStream()
            }
            val elapsedTime = System.currentTimeMillis() - startTime
            // Cleared once the response arrives, before decoding, so the next loadBitmap may start
            // a new request while this stream's frames are read.
            pendingKeys.remove(key)
            if (inputStream != null) {
                // Read the frames on the default dispatcher and cache them
                val updateJob = CoroutineScope(
                    Dispatchers.Default
                ).launch(CoroutineExceptionHandler { _, _ ->
                    jobs.removeIf { job: Job -> !job.isActive }
                }, CoroutineStart.ATOMIC) {
                    try {
                        startUpdateBitmap(key, inputStream)
                    } finally {
                        try {
                            inputStream.close()
                        } catch (e: java.lang.Exception) { }
                    }
                }
                jobs.add(updateJob)
            }
        })
        jobs.add(job)
        return cachedBitmap
    }

    override fun clearCache() {
        GlobalScope.launch(IgnoreErrorHandler()) {
            cachedUrls.clear()
            bitmapCache.evictAll()
            System.gc()
            GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                // Stop all jobs
                for (job in jobs) {
                    if (job.isActive) job.cancel()
                }
                // Stop all HTTP calls
                for (httpCall in activeCalls.values) {
                    httpCall.cancel()
                }
                jobs.clear()
                pendingKeys.clear()
                activeCalls.clear()
            }
        }
    }

    private class BitmapCache internal constructor(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
        override fun sizeOf(key: String, value: Bitmap?): Int {
            // The cache size will be measured in kilobytes rather than
            // number of items.
            return if (value != null) value.rowBytes * value.height / 1024 else 0
        }
    }

    /**
     * Error handler in LoadBitmap
     * @param url - full video url
     * @param repository - repository that started the load
     * @param key - cache key of the url
     * @param notFull - flag passed again when the load is retried
     */
    private class LoadErrorHandler(
        private val url: String,
        private val repository: VideoStreamRepository,
        private val cacheKey: String,
        private val notFull: Boolean
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The element's own key property is its CoroutineContext key, so the cache key is read as a local.
            val key = cacheKey
            // Retries only while the key is still pending, so after clearCache empties pendingKeys
            // a timeout is not retried; removing the key first lets the retry pass the pending
            // check.
            if (exception.message == "timeout" && repository.pendingKeys.contains(key)) {
                repository.pendingKeys.remove(key)
                repository.loadBitmap(url, notFull)
            } else if (exception.message != "Canceled") {
                repository.pendingKeys.remove(key)
                repository.bitmapCache.put(key, repository.mBitmapConnectedFail)
            }
        }
    }

    /**
     * Swallows every exception so a failure in clearCache is not passed on.
     */
    private class IgnoreErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    companion object {
        /**
         * Held in the companion object, so one fetched token is shared by every repository
         * instance.
         */
        var authToken = ""
        var loadingDisabled = false
    }
}
