package com.owen.roadcameramap.ui.splash

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData
import remote.RemoteDataSource
import app.base2.AppViewModel
import app.base2.SingleLiveEvent
import preference.BasePreferences
import app.video.repository.VideoDataSource
import app.video.repository.WeatherRepository
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.owen.roadcameramap.R
import com.owen.roadcameramap.model.db.NewsbroadcastDb
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SplashViewModel(
    val versionCode: Long,
    val repository: VideoDataSource?,
    val preferences: BasePreferences?,
    val apiCore: RemoteDataSource,
    val mWeatherRepository: WeatherRepository,
    val database: NewsbroadcastDb
) : AppViewModel() {

    val updateCheckState = SingleLiveEvent<AppUpdateInfo>()
    val navigateEvent = SingleLiveEvent<Unit>()

    init {
        SingleLiveEvent<Any>()
    }

    val progressText = MutableLiveData<String>()
    val messageEvent = SingleLiveEvent<String>()
    var updatePrompt = "請問是否需要更新為最新版本，取得最新的資訊與功能？"
    val marker = Marker()

    @JvmField var completedTasks = 0
    @JvmField val completedNames = HashSet<String>()
    var initJob: Job? = null


    inner class Marker

    /**
     * Each task name counts once from the last start, so a task that completes again (a copy of
     * the start still running after a resume) is not counted twice. The third name shows 3/5, and
     * the fifth fires navigateEvent.
     */
    fun completeTask(taskName: String) {
        CoroutineScope(Dispatchers.Main).launch(object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Any failure inside this task only posts the generic error text, with a trailing
                // newline.
                errorMessage.postValue(resourceProvider.getString(R.string.error_message) + "\n")
            }
        }) {
            // The counter, the progress text and the navigation check all run on the main thread, so
            // completeTask calls from several coroutines count one after another.
            if (!completedNames.add(taskName)) return@launch
            completedTasks++

            val strLog = "初始化任務完成(${completedTasks}/$MAX_INITIALIZATION_TASKS):${taskName}"
            progressText.value = String.format(
                resourceProvider.getString(R.string.loading_tasks),
                completedTasks, MAX_INITIALIZATION_TASKS
            )

            if (completedTasks >= MAX_INITIALIZATION_TASKS) navigateEvent.value = Unit
        }
    }

    companion object {
        /**
         * The number of completeTask calls needed before navigating home.
         */
        private const val MAX_INITIALIZATION_TASKS = 5
    }
}
