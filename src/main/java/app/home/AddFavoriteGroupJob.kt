/*
 * Creates the named group, assigns the video to it after finding the group by name, then refreshes
 * favoriteLiveData from the video's group.
 */
package app.home

import com.owen.roadcameramap.model.db.Video
import com.owen.roadcameramap.ui.home.HomeViewModel

/**
 * Job to add a favorite video to a favorite group.
 */
internal suspend fun HomeViewModel.`addFavoriteGroupJob`(
    groupName: String, video: Video
) {
    favoriteRepository.addGroup(groupName)
    val groups = favoriteRepository.getGroups()
    // If no group matches, the assignment and toast are skipped, but favoriteLiveData still
    // refreshes.
    val group = groups?.find { it.name == groupName }
    group?.run {
        favoriteRepository.updateVideoGroup(video.video_id, this.id)
        toastMessage.postValue("已加入『常用攝影機』功能的『${this.name}』群組。")
    }
    favoriteLiveData.value = (
            video.video_id.run { favoriteRepository.getGroupOfFavoriteVideo(this) } > 0)
}
