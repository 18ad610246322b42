package app.api

import com.owen.netcore.request.RequestCountVideoUpdating
import com.owen.netcore.request.RequestGetVideoByCity
import com.owen.netcore.request.RequestGetWeatherArray
import com.owen.netcore.request.RequestSystemConfig
import com.owen.netcore.response.ResponseCountVideoUpdating
import com.owen.netcore.response.ResponseGetWeatherArray
import com.owen.netcore.response.ResponseSystemConfig
import com.owen.netcore.response.ResponseVideo
import og.Qv6H7VWA
import pg.ISyARpnL
import pg.PlQaK12X

/**
 * Each method pairs one v2 endpoint path with a typed request object; the path strings and
 * response types must stay in step with the server.
 */
interface ApiService {

    /**
     * One request returns an array of videos rather than a single record.
     */
    @PlQaK12X("v2/get_videos_by_city")
    fun getVideosByCity(@ISyARpnL request: RequestGetVideoByCity): Qv6H7VWA<Array<ResponseVideo>>

    @PlQaK12X("v2/get_weather_array")
    fun getWeatherArray(@ISyARpnL request: RequestGetWeatherArray): Qv6H7VWA<Array<ResponseGetWeatherArray>>

    @PlQaK12X("v2/get_system_config")
    fun getSystemConfig(@ISyARpnL request: RequestSystemConfig): Qv6H7VWA<ResponseSystemConfig>

    @PlQaK12X("v2/get_count_for_updating_videos")
    fun getCountForUpdatingVideos(@ISyARpnL request: RequestCountVideoUpdating): Qv6H7VWA<ResponseCountVideoUpdating>

}
