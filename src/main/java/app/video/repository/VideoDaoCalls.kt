package app.video.repository

import app.database.VideoDao
import com.owen.roadcameramap.model.db.Video
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * VideoDao's calls that deliver their result through a continuation, as the suspending calls the
 * repositories make.
 */
internal suspend fun VideoDao.findByPath(path: String): Video? =
    suspendCoroutineUninterceptedOrReturn { findByPath(path, it) }

internal suspend fun VideoDao.updateItem(
    video_id: String, url: String, status: Int, comment: String, latitude: Double, longitude: Double,
    city: Int, viewpoint: Int, viewpoint_comment: String, picture: Int, modify_time: Long
): Int = suspendCoroutineUninterceptedOrReturn {
    updateItem(video_id, url, status, comment, latitude, longitude, city, viewpoint, viewpoint_comment, picture, modify_time, it)
}
