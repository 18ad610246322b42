package app.video.repository

import com.owen.netcore.response.ResponseGetWeatherArray
import com.owen.netcore.response.ResponseGetWeatherOpenData

/**
 * The weather: the backend's forecast of each county, and the open data of one county's
 * townships (WeatherRepository).
 */
interface IWeatherRepository {

    /** Fetches the counties' forecast once. */
    suspend fun updateWeather()

    /** The open data of the county (its name, e.g. 臺北市), or null. */
    suspend fun getWeatherFromOpenData(city: String): ResponseGetWeatherOpenData?

    /** The forecast of the county, by name, once updateWeather has run. */
    fun getWeatherByCity(city: String): ResponseGetWeatherArray?
}
