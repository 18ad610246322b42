/*
 * For a favorite action on a video, publishes the group names plus an add-group entry to
 * groupPickerEvent, or otherwise calls changeFavoriteGroup with -1; it stops early if the groups
 * are null.
 */
package app.home

import com.owen.roadcameramap.model.db.Video
import com.owen.roadcameramap.ui.home.HomeViewModel

/**
 * 點擊收藏操作
 */
suspend fun HomeViewModel.triggerFavoriteGroupPicker(video: Video) {
    val groups = favoriteRepository.getGroups() ?: return
    when (favoriteRepository.getGroupOfFavoriteVideo(video.video_id)) {
        0 -> {
            // The array has one extra slot for the add-group label, so two groups give three
            // items.
            val items = Array(groups.size + 1) { index ->
                if (index < groups.size) groups[index].name else "+ 新增群組"
            }
            groupPickerEvent.value = items
        }
        else -> {
            changeFavoriteGroup(video, -1)
        }
    }
}
