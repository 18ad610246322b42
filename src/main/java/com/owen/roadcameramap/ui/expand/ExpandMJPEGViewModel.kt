package com.owen.roadcameramap.ui.expand

import androidx.lifecycle.p34xNjp3
import com.owen.roadcameramap.model.db.NewsbroadcastDb
import app.base2.AppViewModel
import app.base2.SingleLiveEvent

class ExpandMJPEGViewModel(private val mDatabase: NewsbroadcastDb) : AppViewModel() {
    /**
     * The title is kept as a plain observable value, while errors, loading and status use
     * SingleLiveEvent.
     */
    val titleData = p34xNjp3<String>()
    val errorMessage2 = SingleLiveEvent<String>()
    val loadingState = SingleLiveEvent<String>()
    val statusMessage = SingleLiveEvent<String>()


    val uiState = UiState()

    inner class UiState

}
