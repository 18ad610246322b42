/*
 * Backs a favorites screen by loading favorite groups and a chosen group's videos from
 * FavoriteRepository and handing them to the UI through single-shot live events. On creation it
 * fires the drag hint once, guarded by a preference flag. Each video load cancels the previous one
 * and clears the bitmap cache first. Moving a video to another group posts a toast, then reloads
 * the current group. selectedGroupId is the shared state here, and it holds an index into the
 * group array rather than a database id.
 */
package com.owen.roadcameramap.ui.favorite

import androidx.lifecycle.viewModelScope
import preference.BasePreferences
import app.base2.AppViewModel
import app.base2.ErrorHandler
import app.base2.SingleLiveEvent
import app.video.repository.FavoriteRepository
import app.video.repository.BitmapLoader
import com.owen.roadcameramap.model.db.FavoriteGroup
import com.owen.roadcameramap.model.db.FavoriteVideo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavoriteMainViewModel(
    private val preferences: BasePreferences,
    @JvmField val bitmapLoader: BitmapLoader,
    @JvmField val favoriteRepository: FavoriteRepository
) : AppViewModel() {

    val videoListLiveData = SingleLiveEvent<List<FavoriteVideo>>()
    /**
     * Holds whatever getGroups returns, which may be null.
     */
    val groupsLiveData = SingleLiveEvent<Array<FavoriteGroup>?>()
    val showDragHintEvent = SingleLiveEvent<Unit>()

    /**
     * The names offered by the change-group dialog: the groups, then "+ 新增群組".
     */
    @JvmField
    val groupChoices = SingleLiveEvent<Array<String>>()

    inner class ActionHolder

    val actions = ActionHolder()

    // selectedGroupId 為群組陣列中的索引，若非特定群組時，則為 -1
    var selectedGroupId = -1

    init {
        viewModelScope.launch(ErrorHandler(this, null)) {
            if (!preferences.isDragHintShown()) {
                showDragHintEvent.value = Unit
                preferences.setDragHintShown()
            }
        }
    }

    fun initFavoriteGroup() {
        viewModelScope.launch(ErrorHandler(this, null)) {
            // 同步資料
            favoriteRepository.initFavoriteGroup()
            // 取出資料
            groupsLiveData.postValue(favoriteRepository.getGroups())
        }
    }

    /**
     * Job of the latest getFavoriteVideoList call, kept so the next call can cancel it.
     */
    private var loadJob: Job? = null

    fun getFavoriteVideoList(groupId: Int) {
        selectedGroupId = groupId
        viewModelScope.launch(ErrorHandler(this, null)) {
            // A newer load (another tab) stops the one before, so a late answer can't replace it.
            loadJob?.cancel()
            // Stores this coroutine's own Job so the next call can cancel it.
            loadJob = coroutineContext[Job]
            // 清除內部放置影像的資源
            releaseResources()
            val groups = favoriteRepository.getGroups()
            // An index outside the array gives null and falls back to database group 1, so
            // selectedGroupId -1 loads group id 1.
            val targetGroup: FavoriteGroup? = groups?.getOrNull(groupId)
            val groupIDInDB = targetGroup?.id ?: 1
            val videos = favoriteRepository.getVideos(groupIDInDB)
            // An empty result becomes a one-item list built with "-999", so observers never
            // receive an empty list.
            mVideoList = when (videos.isNotEmpty()) {
                true -> videos.toMutableList()
                else -> mutableListOf(FavoriteVideo("-999"))
            }
            videoListLiveData.postValue(mVideoList)
        }
    }

    lateinit var mVideoList: List<FavoriteVideo>
    @JvmField var selectedVideo: FavoriteVideo? = null

    fun changeFavoriteGroup(video: FavoriteVideo, id: Int) {
        viewModelScope.launch(ErrorHandler(this, null)) {
            val groups = favoriteRepository.getGroups()
            val targetGroup = groups?.getOrNull(id)
            // Any id outside the group array, such as -1 or the group count, takes this branch and
            // removes the video.
            val message = when (targetGroup) {
                null -> {
                    // id = 0 代表要刪除
                    favoriteRepository.updateVideoGroup(video.videoId, 0)
                    "已從『常用攝影機』功能移除"
                }
                else -> {
                    favoriteRepository.updateVideoGroup(video.videoId, targetGroup.id)
                    "已加入『常用攝影機』功能的『${targetGroup.name}』群組。"
                }
            }
            // viewModelScope runs on the main thread, so setting value directly is allowed here.
            toastMessage.value = message
            // Starts a new load of the visible group; selectedVideo is cleared without waiting for
            // that load.
            getFavoriteVideoList(selectedGroupId)
            selectedVideo = null
        }
    }

    /**
     * Called before every load, so images from the previous list are dropped.
     */
    fun releaseResources() {
        bitmapLoader.clearCache()
    }
}
