package app.home

import com.owen.roadcameramap.ui.home.HomeViewModel

/**
 * Job to check whether the video [videoId] is in any favorite group.
 */
internal suspend fun HomeViewModel.`getVideoJob`(videoId: String) {
    // True only when the video belongs to at least one favorite group.
    favoriteLiveData.value = (favoriteRepository.getGroupOfFavoriteVideo(videoId) > 0)
}
