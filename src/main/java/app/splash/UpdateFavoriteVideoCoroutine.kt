/*
 * Moves every Video row into the FavoriteVideo table, decrypting each stored url with a key made
 * from that row's video_id. Rows are read on the Default dispatcher and written one at a time on
 * IO. The task is marked complete whether the read gives null, an empty array or a filled one.
 */
package app.splash

import util.UrlCipher
import app.util.Hasher
import com.owen.roadcameramap.model.db.FavoriteVideo
import com.owen.roadcameramap.model.db.Video
import com.owen.roadcameramap.ui.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新收藏影片
 * 有需要就更新收藏影片資訊
 * 無需要就直接進行下個動作
 * */
suspend fun SplashViewModel.updateFavoriteVideo() {
    val videos: Array<Video>? = withContext(Dispatchers.Default) {
        database.videoDao().getAll()
    }
    if (videos == null) {
        completeTask("updateFavoriteVideo")
        return
    }
    var count = 0
    videos.forEach { video ->
        val id = video.video_id
        val comment = video.comment
        val key = Hasher.hash(video.video_id).substring(0, 32)

        val url: String = UrlCipher.decrypt(key, video.url)

        val now: Long = System.currentTimeMillis()

        // Adding count keeps the times distinct and in loop order: three rows at time T get T, T+1
        // and T+2.
        val favoriteVideo = FavoriteVideo(
            id, comment, url, video.picture, now + count, video.is_favorite
        )
        // Every row is copied whatever its is_favorite, then editFavorite sets 0 for it.
        withContext(Dispatchers.IO) {
            database.favoriteVideoDao().insert(favoriteVideo)
            database.videoDao().editFavorite(video.video_id, 0L)
        }
        count++
    }
    completeTask("updateFavoriteVideo")
}
