/*
 * Adds a named group, moves the video into it, posts a toast, then reloads the group list.
 */
package app.favorite.ui

import com.owen.roadcameramap.model.db.FavoriteVideo
import com.owen.roadcameramap.ui.favorite.FavoriteMainViewModel

suspend fun addFavoriteGroupCoroutine(viewModel: FavoriteMainViewModel, groupName: String, video: FavoriteVideo) {
    viewModel.favoriteRepository.addGroup(groupName)
    // The new group's id is found by matching names, so duplicates pick the first; if none
    // matches, the video is not moved.
    viewModel.favoriteRepository.getGroups()?.find { it.name == groupName }?.let {
        viewModel.favoriteRepository.updateVideoGroup(path = video.videoId, group = it.id)
        viewModel.toastMessage.value = "已加入『常用攝影機』功能的『${it.name}』群組。"
        viewModel.initFavoriteGroup()
    } ?: viewModel.initFavoriteGroup()
}
