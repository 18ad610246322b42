/*
 * Supplies weather from two sources: a list fetched once through RemoteDataSource and searched by
 * location name, and per-city forecasts fetched over HTTP with OkHttp, parsed with Gson and cached
 * in memory by city name. City names map to dataset codes through the shared index of the two
 * companion arrays. updateWeather must run before getWeatherByCity, which otherwise returns null.
 */
package app.video.repository

import remote.RemoteDataSource
import app.di.ApiKeys
import com.google.gson.Gson
import com.owen.netcore.request.RequestGetWeatherArray
import com.owen.netcore.response.ResponseGetWeatherArray
import com.owen.netcore.response.ResponseGetWeatherOpenData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class WeatherRepository(
    private val apiCore: RemoteDataSource,
    private val client: OkHttpClient
) : IWeatherRepository {
    private val weatherList = arrayListOf<ResponseGetWeatherArray>()
    private val openDataCache = hashMapOf<String, ResponseGetWeatherOpenData>()

    override suspend fun updateWeather() {
        // Fetches only while the list is empty, and a null data field leaves it empty so the next
        // call retries.
        if (weatherList.isNotEmpty()) return
        apiCore.getWeatherArray(RequestGetWeatherArray()).data?.let {
            weatherList.clear()
            weatherList.addAll(it)
        }
    }

    override suspend fun getWeatherFromOpenData(city: String) = withContext(Dispatchers.Default) {
        // The cache is checked before the blank check, and only successful parses are stored, so a
        // failed city is requested again on the next call.
        openDataCache[city]?.let { return@withContext it }
        if (city.isBlank()) return@withContext null
        val key = ApiKeys.openDataKey
        // cityNames and cityCodes must keep the same length and order: 桃園市 at index 3 selects code
        // 005.
        val index = cityNames.indexOf(city)
        if (index < 0) return@withContext null
        val url = System.getProperty("roadcameramap.weather.url", "https://opendata.cwa.gov.tw/api/v1/rest/datastore/") + "F-D0047-${cityCodes[index]}" +
                "?Authorization=${key}&elementName=Wx,T,PoP6h"

        val request = Request.Builder().url(url).build()
        // execute() blocks the calling thread, which here belongs to Dispatchers.Default.
        val response = client.newCall(request).execute()
        val body = response.body
        if (response.isSuccessful && body != null) {
            body.use { Gson().fromJson(it.charStream(), ResponseGetWeatherOpenData::class.java) }.also { data ->
                openDataCache[city] = data
            }
        } else {
            response.close()
            null
        }
    }

    override fun getWeatherByCity(city: String) = weatherList.find { it.locationName == city }

    companion object {

        private val cityNames = arrayOf(
            "臺北市", "新北市", "基隆市", "桃園市", "苗栗縣", "臺中市", "新竹縣", "新竹市", "高雄市",
            "宜蘭縣", "花蓮縣", "彰化縣", "雲林縣", "臺南市", "嘉義縣", "嘉義市", "屏東縣", "南投縣",
            "臺東縣", "金門縣", "澎湖縣", "連江縣"
        )

        private val cityCodes = arrayOf(
            "061", "069", "049", "005", "013", "073", "009", "053", "065", "001", "041", "017",
            "025", "077", "029", "057", "033", "021", "037", "085", "045", "081"
        )
    }
}
