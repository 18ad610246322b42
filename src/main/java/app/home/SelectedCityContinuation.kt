/*
 * Raises loading, fetches all videos as a map of lists, keeps only those whose city equals the
 * given code, and passes the merged list to updateVideos.
 */
package app.home

import com.owen.roadcameramap.model.db.Video
import com.owen.roadcameramap.ui.home.HomeViewModel

/**
 * 取得影像清單
 *
 * @param city 縣市代碼
 */
suspend fun HomeViewModel.selectedCity(city: Int) {
    loading.value = true
    val response = videoDataSource.getAllVideo()
    if (response != null) {
        val list = ArrayList<Video>()
        response.forEach {
            list += it.value.filter { video ->
                video.city == city
            }
        }
        updateVideos(list)
    }
    // This is also reached when the response is null, so loading clears without updateVideos being
    // called.
    loading.value = false
}
