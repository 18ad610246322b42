package app.splash

import com.owen.roadcameramap.ui.splash.SplashViewModel

/**
 * 設定天氣資訊列表
 * */
suspend fun SplashViewModel.getWeatherArray() {
    mWeatherRepository.updateWeather()
    // Reached only when updateWeather returns without throwing.
    completeTask("getWeatherArray")
}
