package app.home

import com.owen.roadcameramap.model.db.Video
import com.owen.roadcameramap.ui.home.HomeViewModel

/**
 * Job to add a favorite video to a favorite group.
 */
internal suspend fun HomeViewModel.`addFavoriteGroupJob`(
    groupName: String, video: Video
) {
    // The group is looked up by name after adding, so its id comes from the repository. If no
    // group has that name, nothing is added and no toast is shown.
    videoRepository.addGroup(groupName)
    val groups = videoRepository.getGroups()
    val group = groups?.find { it.name == groupName }
    group?.run {
        videoRepository.updateVideoGroup(video.video_id, this.id)
        toastMessage.postValue("已加入『常用攝影機』功能的『${this.name}』群組。")
    }
    // The flag is recomputed from the repository after adding.
    loading2.value = (
            video.video_id.run { videoRepository.getGroupOfFavoriteVideo(this) } > 0)
}
