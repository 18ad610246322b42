package remote

import app.api.ApiService
import com.owen.netcore.request.RequestCountVideoUpdating
import com.owen.netcore.request.RequestGetVideoByCity
import com.owen.netcore.request.RequestGetWeatherArray
import com.owen.netcore.request.RequestSystemConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * The backend's API as the repositories and the splash call it. Each call runs on Dispatchers.IO;
 * one that can't connect, or whose answer can't be read, comes back unsuccessful with no data.
 */
class RemoteDataSource(private val apiService: ApiService) {

    suspend fun getVideosByCity(request: RequestGetVideoByCity) = execute(apiService.getVideosByCity(request))

    suspend fun getWeatherArray(request: RequestGetWeatherArray) = execute(apiService.getWeatherArray(request))

    suspend fun getSystemConfig(request: RequestSystemConfig) = execute(apiService.getSystemConfig(request))

    suspend fun getCountForUpdatingVideos(request: RequestCountVideoUpdating) = execute(apiService.getCountForUpdatingVideos(request))

    private suspend fun <T> execute(call: Call<T>): RemoteResult<T> = withContext(Dispatchers.IO) {
        try {
            val response = call.execute()
            RemoteResult(response.body(), response.isSuccessful)
        } catch (e: Exception) {
            e.printStackTrace()
            RemoteResult<T>(null, false)
        }
    }
}

/**
 * One answer of the backend: its decrypted data, if any, and whether the call succeeded (HTTP 2xx).
 */
class RemoteResult<T>(val data: T?, private val successful: Boolean) {

    fun isSuccessful(): Boolean = successful
}
