package com.owen.roadcameramap.ui.expand

import util.UrlCipher
import androidx.lifecycle.MutableLiveData
import com.owen.roadcameramap.model.db.NewsbroadcastDb
import app.base2.AppViewModel
import app.base2.SingleLiveEvent
import app.util.Hasher
import app.video.repository.findByPath

class ExpandMJPEGViewModel(private val mDatabase: NewsbroadcastDb) : AppViewModel() {
    /**
     * The title is kept as a plain observable value, while the not-found message and the two
     * addresses use SingleLiveEvent.
     */
    val titleData = MutableLiveData<String>()
    val notFoundMessage = SingleLiveEvent<String>()
    val streamUrl = SingleLiveEvent<String>()
    val pictureUrl = SingleLiveEvent<String>()


    val uiState = UiState()

    inner class UiState

    /**
     * Finds the camera by id. The title goes to titleData and the camera's address, opened with its
     * key, to pictureUrl for a still picture (picture 1) or to streamUrl for a stream; without
     * such a camera, notFoundMessage says so.
     */
    suspend fun loadVideo(videoId: String) {
        val video = mDatabase.videoDao().findByPath(videoId)
        if (video == null) {
            notFoundMessage.value = "找不到對應攝影機！"
            return
        }
        titleData.value = video.comment
        val url = UrlCipher.decrypt(Hasher.hash(video.video_id).substring(0, 32), video.url)
        if (video.picture == 1) pictureUrl.value = url else streamUrl.value = url
    }

}
