/*
 * Declares four Retrofit POST endpoints, each sending a request object as the JSON body and
 * returning an unexecuted Call that the caller runs or enqueues. Relative paths resolve against
 * the Retrofit base URL.
 */
package app.api

import com.owen.netcore.request.RequestCountVideoUpdating
import com.owen.netcore.request.RequestGetVideoByCity
import com.owen.netcore.request.RequestGetWeatherArray
import com.owen.netcore.request.RequestSystemConfig
import com.owen.netcore.response.ResponseCountVideoUpdating
import com.owen.netcore.response.ResponseGetWeatherArray
import com.owen.netcore.response.ResponseSystemConfig
import com.owen.netcore.response.ResponseVideo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    /**
     * Video and weather responses come back as arrays, possibly empty.
     */
    @POST("v2/get_videos_by_city")
    fun getVideosByCity(@Body request: RequestGetVideoByCity): Call<Array<ResponseVideo>>

    @POST("v2/get_weather_array")
    fun getWeatherArray(@Body request: RequestGetWeatherArray): Call<Array<ResponseGetWeatherArray>>

    /**
     * Config and update-count calls each return one object.
     */
    @POST("v2/get_system_config")
    fun getSystemConfig(@Body request: RequestSystemConfig): Call<ResponseSystemConfig>

    @POST("v2/get_count_for_updating_videos")
    fun getCountForUpdatingVideos(@Body request: RequestCountVideoUpdating): Call<ResponseCountVideoUpdating>

}
