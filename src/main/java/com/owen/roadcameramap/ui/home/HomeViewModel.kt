/*
 * Holds the state of a home screen that lists videos. It loads all videos from the data source,
 * caches the flattened list, and publishes results through LiveData events for categories,
 * weather, news cases and favorite status. Most actions launch a coroutine on the main dispatcher,
 * and its exception handler posts a generic error message. Every list update goes through
 * updateVideos, which sets hasAllVideos by comparing the shown list's size with the cached list's
 * size. redirectVideo reads that flag to decide whether to load everything first.
 */
package com.owen.roadcameramap.ui.home

import util.UrlCipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.AppViewModel
import app.base2.ErrorHandler
import app.base2.SingleLiveEvent
import com.owen.netcore.response.ResponseGetNewsCase
import com.owen.netcore.response.ResponseGetWeatherArray
import com.owen.netcore.response.ResponseGetWeatherOpenData
import com.owen.roadcameramap.R
import com.owen.roadcameramap.model.db.NewsbroadcastDb
import com.owen.roadcameramap.model.db.Video
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.video.repository.FavoriteRepository
import app.video.repository.VideoDataSource
import app.video.repository.WeatherRepository
import app.util.Hasher
import app.video.repository.findByPath
import app.home.ViewModelExceptionHandler
import app.home.fetchWeatherLocation

class HomeViewModel(
    val favoriteRepository: FavoriteRepository,
    val videoDataSource: VideoDataSource,
    val mWeatherRepository: WeatherRepository,
    val mDatabase: NewsbroadcastDb,
    val typeOneItems: Array<String>,
    val typeTwoItems: Array<String>
) : AppViewModel() {
    inner class Helper


    val videosLiveData = SingleLiveEvent<List<Video>>()
    val categoriesLiveData = SingleLiveEvent<List<String>>()
    val videoLiveData = SingleLiveEvent<Video>()
    val newsCaseLiveData = SingleLiveEvent<ResponseGetNewsCase>()
    val selectedVideo = SingleLiveEvent<Video>()
    val weatherLiveData = SingleLiveEvent<ResponseGetWeatherArray>()
    val locationLiveData = MutableLiveData<ResponseGetWeatherOpenData.LocationX>()
    val helper = Helper()
    val favoriteLiveData = MutableLiveData<Boolean>()
    val groupPickerEvent = SingleLiveEvent<Array<String>>()
    var hasAllVideos = false
    var videos: List<Video>? = null
    var listType = 1


    /**
     * Stores the type and publishes its category labels: 1 selects typeOneItems, and any other
     * value selects typeTwoItems.
     */
    fun setType(type: Int) {
        listType = type
        val data =
            when (listType) {
                1 -> typeOneItems.toList()
                else -> {
                    typeTwoItems.toList()
                }
            }
        categoriesLiveData.value = data

    }

    /**
     * Loads the video list, preferring the cached videos. The source returns a map whose values
     * are flattened into one list, so entries of 2 and 3 videos give a list of 5.
     */
    fun getAllVideo() {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            errorMessage.value =
                "${resourceProvider.getString(R.string.error_message)}\n"
            loading.value = false
        }
        CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            // The favorite group is initialised first, on both the cached path and the fetched
            // path.
            favoriteRepository.initFavoriteGroup()
            loading.value = true
            // With a cache the source is not queried again, and the early return skips the final
            // reset, so loading is cleared inside this branch.
            if (videos != null) {
                videos?.let {
                    updateVideos(it)
                }
                loading.value = false
                return@launch

            }
            val data = videoDataSource.getAllVideo()

            // A null result leaves the cache and the shown list unchanged but still clears
            // loading.
            if (data != null) {
                val videoData =
                    data.flatMap { it.value.toList() }
                videos = videoData
                updateVideos(videoData)
            }
            loading.value = false
        }
    }


    /**
     * Posts the weather for the location code only when the repository returns data; this handler
     * never touches loading.
     */
    fun getWeather(locationCode: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            errorMessage.value =
                "${resourceProvider.getString(R.string.error_message)}\n"
        }
        CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            val data = mWeatherRepository.getWeatherByCity(locationCode)

            if (data != null) {
                weatherLiveData.value = data
            }
        }
    }

    /**
     * The weather of the town in the city (locationLiveData, null when there is none); failures
     * post the error message.
     */
    fun getWeatherData(city: String, town: String) {
        CoroutineScope(Dispatchers.Main).launch(ViewModelExceptionHandler(this)) {
            fetchWeatherLocation(city, town)
        }
    }




    /**
     * Maps a road code to a second code whose videos redirectRoad also shows; unknown codes map to
     * an empty string.
     */
    fun mapRoadCode(code: String): String {
        return when (code) {
            "154" -> "C005A"
            "4090" -> "0620"
            "4121" -> "0720"
            "4129" -> "0740"
            "4141" -> "0760"
            "4165" -> "0840"
            "4171" -> "0860"
            "11320" -> "0640"
            else -> {
                ""
            }
        }
    }


    fun redirectRoad(code: String) {
        CoroutineScope(Dispatchers.Main).launch(
            CoroutineExceptionHandler { _, throwable ->
                errorMessage.value =
                    "${resourceProvider.getString(R.string.error_message)}\n"
                loading.value = false

            }) {

            loading.value = true

            // The full video map is fetched fresh on each call, not taken from the cached list.
            val data = videoDataSource.getAllVideo()

            val videoData =
                data?.let {
                    val roadCode = mapRoadCode(code)
                    // Videos for the given code come first, then those of its mapped code. If the
                    // given code has no entry, the mapped code's videos are shown alone.
                    val codeVideos = data[code]?.toList()
                    if (codeVideos != null) {
                        val roadCodeVideos = data[roadCode]?.toList() ?: emptyList()

                        codeVideos + roadCodeVideos
                    } else {
                        data[roadCode]?.toList() ?: emptyList()
                    }
                }

            // A null map skips the update. Otherwise the merged list is shown after a delay, and
            // updateVideos sets hasAllVideos to false unless the list's size equals the cached
            // list's size.
            videoData?.let {
                delay(1500L) // 如果需要延遲執行某個操作
                updateVideos(it)
            }
            loading.value = false
        }
    }

    /**
     * Looks up the video by path, decrypts its url, and publishes it to both videoLiveData and
     * selectedVideo.
     */
    fun redirectVideo(videoId: String) {
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ ->
            errorMessage.value =
                "${resourceProvider.getString(R.string.error_message)}\n"
        }) {
            // getAllVideo launches its own coroutine and is not awaited, so the lookup below runs
            // alongside it.
            if (!hasAllVideos)
                getAllVideo()
            val video = mDatabase.videoDao().findByPath(videoId)
            delay(1500L) // 如果需要延遲執行某個操作
            if (video != null) {
                // The decryption key is the first 32 characters of the hash of the video's own id,
                // so each video's url has its own key.
                val videoIdHash = Hasher.hash(video.video_id)
                video.url = UrlCipher.decrypt(videoIdHash.substring(0, 32), video.url)
                videoLiveData.value = video
                selectedVideo.value = video
            }
        }
    }



    /**
     * Publishes the given news case after a delay and shows loading while it waits.
     */
    fun redirectNewsCase(newsCase: ResponseGetNewsCase) {
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ ->
            errorMessage.value =
                "${resourceProvider.getString(R.string.error_message)}\n"
        }) {
            loading.value = true
            delay(1500L) // 如果需要延遲執行某個操作
            newsCaseLiveData.value = newsCase

            loading.value = false
        }
    }

    /**
     * groupId is an index into the group list, not a group id. An out-of-range index or a null
     * list moves the video to group 0, which removes it from favorites. A valid index assigns that
     * group's id.
     */
    fun changeFavoriteGroup(video: Video, groupId: Int) {
        viewModelScope.launch(ErrorHandler(this, null)) {

            val group = favoriteRepository.getGroups()?.getOrNull(groupId)
            if (group == null) {
                favoriteRepository.updateVideoGroup(video.video_id, 0)
                toastMessage.postValue("已從『常用攝影機』功能移除")
            } else {
                favoriteRepository.updateVideoGroup(video.video_id, group.id)
                toastMessage.postValue("已加入『常用攝影機』功能的『${group.name}』群組。")
            }

            // Exposes the resulting favorite state: true whenever getGroupOfFavoriteVideo reports a non-zero
            // group.
            favoriteLiveData.value = favoriteRepository.getGroupOfFavoriteVideo(video.video_id) != 0

        }
    }

    /**
     * Publishes the list and records whether it is as long as the cached list. With no cache, only
     * an empty list counts as all videos.
     */
    fun updateVideos(data: List<Video>) {
        videosLiveData.value = data
        hasAllVideos = data.size == (videos?.size ?: 0)

    }
}
