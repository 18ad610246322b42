/*
 * Keeps an in-memory map from path to video arrays, built from the local database, and refreshes
 * that database from a remote source. updateAllVideo first snapshots and clears the video table,
 * then runs getVideosByCity for 18 city ids at once. If any of those calls fails, it restores the
 * snapshot; otherwise it rewrites the favorites from the new rows and rebuilds the cache through
 * getAllVideo. getAllVideo sets allVideos on the Main dispatcher and may start a refresh itself,
 * so the reloading flag keeps that refresh from starting again from inside updateAllVideo.
 */
package app.video.repository

import util.UrlCipher
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import remote.RemoteDataSource
import okhttp3.OkHttpClient
import app.location.favoriteUrl
import preference.BasePreferences
import app.util.Hasher
import com.owen.netcore.request.RequestCountVideoUpdating
import com.owen.netcore.response.ResponseCountVideoUpdating
import com.owen.roadcameramap.model.db.NewsbroadcastDb
import com.owen.roadcameramap.model.db.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class VideoRepository(
    context: Context,
    mDatabase: NewsbroadcastDb,
    mApiCore: RemoteDataSource,
    tokenStore: BasePreferences,
    httpClient: OkHttpClient
) : VideoDataSource {

    internal val database: NewsbroadcastDb = mDatabase
    internal val apiCore: RemoteDataSource = mApiCore
    private val tokenStore: BasePreferences = tokenStore
    /**
     * Emptied at the start of every updateAllVideo call.
     */
    private val pendingVideos = HashMap<String, Array<Video>>()
    /**
     * Cache of decrypted videos keyed by path; null means the next getAllVideo call rebuilds it
     * from the database.
     */
    private var allVideos: HashMap<String, Array<Video>>? = null
    /**
     * True only while updateAllVideo rebuilds the cache, so getAllVideo skips its low-row-count
     * refresh during that call.
     */
    private var reloading = false

    override suspend fun getCountVideoUpdating(): Int = withContext(Dispatchers.IO) {
        // Nonce is the hash of the current time in milliseconds; it is sent with the stored update
        // time, and a null response yields a count of 0.
        val nonce = Hasher.hash("${System.currentTimeMillis()}")
        val request = RequestCountVideoUpdating(nonce, tokenStore.getUpdateTime())
        val responseCount = apiCore.getCountForUpdatingVideos(request).data as ResponseCountVideoUpdating?
        return@withContext responseCount?.count ?: 0
    }

    override suspend fun updateAllVideo(): Boolean = withContext(Dispatchers.IO) {
        pendingVideos.clear()

        // Snapshot of getAll plus getByType(0), taken before the table is cleared so that a failed
        // fetch can reinsert these rows.
        val oldVideos = mutableListOf<Video>()
        withContext(Dispatchers.Default) {
            database.videoDao().getAll()?.forEach { video -> oldVideos.add(video) }
            database.videoDao().getByType(0)?.forEach { video -> oldVideos.add(video) }
        }

        clearDatabase()

        // 根据城市获取视频
        (0..17).map {
            // Indices 0..17 give cityId -1 through 16. Any false result puts the cameras stored
            // before the update back and makes the whole update return false.
            CoroutineScope(Dispatchers.Main).async(Dispatchers.IO) { getVideosByCity(it - 1) }
        }.map { it.await() }.let { if (false in it) { clearDatabase(); oldVideos.forEach { video -> database.videoDao().insert(video) }; return@withContext false } }

        // 更新最喜欢的视频 重设路径
        withContext(Dispatchers.Main) { allVideos = null } // 现在要开始反向查询了 allVideo需要是最新数据
        // Each favorite whose videoId matches a new row by path gets that row's url, comment and
        // picture and is inserted again; favorites with no match stay unchanged.
        withContext(Dispatchers.Default) {
            database.favoriteVideoDao().getAll()?.forEach { favorite ->
                database.videoDao().findByPath(favorite.videoId)?.let { video ->
                    favorite.url = video.favoriteUrl()
                    favorite.comment = video.comment
                    favorite.picture = video.picture
                    database.favoriteVideoDao().insert(favorite)
                }
            }
        }

        reloading = true
        getAllVideo() // 重新加载所有视频
        reloading = false
        return@withContext true
    }

    override suspend fun getVideoCount(): Int = withContext(Dispatchers.Default) {
        return@withContext database.videoDao().getCount()
    }

    /**
     * Returns the cached map when it is set; otherwise builds it, leaving it null when there are
     * no paths or the map ends up empty.
     */
    override suspend fun getAllVideo(): HashMap<String, Array<Video>>? = withContext(Dispatchers.Main) {
        if (null != allVideos) return@withContext allVideos

        allVideos = withContext(Dispatchers.IO) {
            // Fewer than 4000 stored rows triggers a full refresh first, but not in the reload that
            // ends a refresh; a failed refresh throws IllegalStateException out of this call.
            if (!reloading && database.videoDao().getCount() < 4000) check(updateAllVideo()) { "Update All Video onFail." }

            val videos = HashMap<String, Array<Video>>()
            val allPath = database.videoDao().getAllPaths() ?: return@withContext if (videos.isEmpty()) null else videos

            // One async job per path, all awaited before returning; each url is decrypted with the
            // first 32 characters of the hash of its video_id as key, so 3 paths give 3 jobs
            // writing 3 map entries.
            allPath.map { path -> async {
                val pathVideos = database.videoDao().getByPath(path)?.map { video ->
                    video.url = UrlCipher.decrypt(Hasher.hash(video.video_id).substring(0, 32), video.url)
                    video
                }?.toTypedArray() ?: emptyArray()
                // 多个协程并发写入同一个 HashMap
                synchronized(videos) { videos[path] = pathVideos }
            }}.forEach { function -> function.await() }

            return@withContext if (videos.isEmpty()) null else videos
        }
        return@withContext allVideos
    }

    /**
     * Deletes only the video table's rows, while favorites are kept for the remapping step.
     */
    override suspend fun clearDatabase() {
        withContext(Dispatchers.IO) {
            database.videoDao().deleteAll()
        }
    }
}
