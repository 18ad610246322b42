/*
 * Syncs one city's camera list from the API into the local database. A token built from the
 * current time goes with the request. Each returned camera's url is encrypted with a key derived
 * from its video_id, and its record is then updated if it exists or inserted if not. An
 * unsuccessful response, missing data or any exception yields false.
 */
package app.video.repository

import util.UrlCipher
import app.util.Hasher
import com.owen.netcore.request.RequestGetVideoByCity
import com.owen.roadcameramap.model.db.Video

/**
 * Fetches one city's cameras into the database (cityCode -1 for the freeways); false when it fails.
 */
suspend fun VideoRepository.getVideosByCity(cityCode: Int): Boolean {
    try {
        // The millisecond timestamp is the only input to the token, so the token follows the time
        // of each call.
        val tId = (System.currentTimeMillis()).toString()
        val token = Hasher.hash(tId)
        val request = RequestGetVideoByCity(token, cityCode)
        val response = apiCore.getVideosByCity(request)
        if (!response.isSuccessful()) return false
        // A successful response whose data is null also counts as failure.
        val videoList = response.data ?: return false
        videoList.forEach { video ->
            val videoIdHashed = Hasher.hash(video.video_id)
            // substring throws if the hash is shorter than 32 characters, and the catch below
            // turns that into false.
            val key = videoIdHashed.substring(0, 32)
            val url = UrlCipher.encrypt(key, video.url)
            val videoFromApi = Video(
                video_id = video.video_id,
                url = url,
                status = video.status,
                comment = video.comment,
                road_id = video.road_id,
                road_start_id = video.road_start_id,
                road_end_id = video.road_end_id,
                direction = video.direction,
                latitude = video.latitude,
                longitude = video.longitude,
                city = video.city,
                viewpoint = video.viewpoint,
                viewpoint_comment = video.viewpoint_comment,
                picture = video.picture,
                0,
                modify_time = 0L
            )
            val videoFromDB = database.videoDao().findByPath(videoFromApi.video_id)
            if (videoFromDB != null) {
                // Existing record: refresh it from the API but keep the stored modify time
                database.videoDao().updateItem(
                    video_id = videoFromApi.video_id,
                    url = videoFromApi.url,
                    status = videoFromApi.status,
                    comment = videoFromApi.comment,
                    latitude = videoFromApi.latitude,
                    longitude = videoFromApi.longitude,
                    city = videoFromApi.city,
                    viewpoint = videoFromApi.viewpoint,
                    viewpoint_comment = videoFromApi.viewpoint_comment,
                    picture = videoFromApi.picture,
                    modify_time = videoFromDB.modify_time
                )
            } else {
                database.videoDao().insert(videoFromApi)
            }
        }
        return true
    } catch (e: Exception) {
        // Rows already written for earlier cameras in this loop are not rolled back here.
        return false
    }
}
