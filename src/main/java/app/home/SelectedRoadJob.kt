package app.home

import com.owen.roadcameramap.ui.home.HomeViewModel

internal suspend fun HomeViewModel.`selectedRoadJob`(position: Int) {
    loading.value = true
    val roadVideos = videoDataSource.getAllVideo()
    roadVideos?.run {
        // listType 1 reads typeOneItems, any other value reads typeTwoItems. The position must be
        // a valid index of that list.
        val selectedRoadCode = if (listType == 1) typeOneItems[position] else typeTwoItems[position]
        val nextRoadCode = mapRoadCode(selectedRoadCode)
        // The videos of the mapped road code only follow those of the selected road.
        val selectedVideos = roadVideos[selectedRoadCode]?.toList()
        val nextVideos = roadVideos[nextRoadCode]?.toList() ?: emptyList()
        // If the selected road has no videos, the mapped road's videos are shown alone.
        updateVideos(if (selectedVideos != null) selectedVideos + nextVideos else nextVideos)
    }
    // Reached even when the fetch returns null, which leaves the videos unchanged.
    loading.value = false
}
