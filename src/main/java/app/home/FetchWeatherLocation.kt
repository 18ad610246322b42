/*
 * Fetches the open-data forecast for locationId and posts the location whose locationName matches
 * to locationLiveData, or null if the response is null or nothing matches.
 */
package app.home

import com.owen.roadcameramap.ui.home.HomeViewModel

/**
 * 取得指定天氣預報綜合描述內容
 */
suspend fun HomeViewModel.fetchWeatherLocation(locationId: String, locationName: String) {
    val responseWeatherBean = mWeatherRepository.getWeatherFromOpenData(locationId)
    val targetLocation = responseWeatherBean?.let {
        it.records.locations.first().location.find { location ->
            location.locationName == locationName
        }
    }
    locationLiveData.value = targetLocation
}
