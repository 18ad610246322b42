/*
 * Shows one camera full screen, chosen by a video id passed in the intent. The view model's title,
 * picture address, stream address and not-found message each have their own observer. Loading runs
 * as a coroutine in the view model's scope, with an ErrorHandler in its context. Without an id, a
 * toast reports the missing camera and the screen closes. onDestroy stops mMjpegController.
 */
package com.owen.roadcameramap.ui.expand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import kotlinx.coroutines.launch
import app.location.MjpegController
import androidx.lifecycle.viewModelScope
import databinding.ActivityExpandMjpegBinding
import video.BaseVideoActivity
import video.ErrorObserver
import video.LoadVideo
import video.StreamObserver
import video.PictureObserver
import video.TitleObserver
import app.base2.AppViewModel
import app.base2.ErrorHandler

/**
 * 單 MJPEG 影片的畫面
 */
class ExpandMJPEGActivity : BaseVideoActivity<ActivityExpandMjpegBinding, ExpandMJPEGViewModel>() {

    companion object {
        /**
         * With SINGLE_TOP plus CLEAR_TOP, an existing instance in the task is brought forward and
         * the activities above it are cleared, so repeated opens don't stack copies.
         */
        fun newIntent(context: Context, videoId: String) : Intent {
            val intent = Intent(context, ExpandMJPEGActivity::class.java)
            intent.putExtra("INTENT_DATA_VIDEO", videoId)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

    }


    private val viewModel: ExpandMJPEGViewModel by viewModels()
    lateinit var mMjpegController: MjpegController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.titleData.observe(this, TitleObserver(this))
        viewModel.pictureUrl.observe(this, PictureObserver(this))
        viewModel.streamUrl.observe(this, StreamObserver(this))
        viewModel.notFoundMessage.observe(this, ErrorObserver(this))



        binding.imgClose.setOnClickListener {
            finish()
        }

        intent.getStringExtra("INTENT_DATA_VIDEO")?.let { videoId ->
            // 在 ViewModel 的 scope 中載入對應的影片
            val model = viewModel
            // The load runs in viewModelScope, so a configuration change does not cancel it; it is
            // cancelled only when the view model is cleared.
            model.viewModelScope.launch(ErrorHandler(model, null), block = LoadVideo(model, videoId))
        } ?: run {
            // A toast that is still showing is cancelled first, so messages don't pile up.
            toast?.cancel()
            toast = Toast.makeText(this, "找不到對應攝影機！", Toast.LENGTH_LONG)
            toast?.show()
            finish()
        }
    }

    override fun createBinding() = ActivityExpandMjpegBinding.inflate(layoutInflater)

    override fun getViewModel(): AppViewModel = viewModel

    /**
     * The stream stops with the screen, as it does when the camera dialog closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMjpegController.stop()
    }

}
