/*
 * Fetches the app-version setting from the server and compares it with the installed versionCode.
 * When the server value is higher, a second request fetches an update message that is posted to
 * messageEvent, with a fixed fallback text; otherwise an in-app update check is launched on the
 * main dispatcher with VersionCheckErrorHandler attached. A failed or empty first response sets
 * errorMessage and ends the function.
 */
package app.splash

import com.google.android.play.core.appupdate.AppUpdateManager
import com.owen.netcore.request.RequestSystemConfig
import com.owen.netcore.response.ResponseSystemConfig
import com.owen.roadcameramap.R
import com.owen.roadcameramap.ui.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun checkVersion(
    viewModel: SplashViewModel,
    appUpdateManager: AppUpdateManager
) {

    /** 檢查系統設定版本號, 確認版本是否過期 */
    val responseVersion = viewModel.apiCore
        .getSystemConfig(RequestSystemConfig(RequestSystemConfig.KEY.APP_VERSION.value))

    // A failed request and a successful one with no data set different error strings; either way
    // the result is null.
    val systemConfig: ResponseSystemConfig? = if (responseVersion.isSuccessful()) {
        responseVersion.data ?: run {
            viewModel.errorMessage.value = viewModel.resourceProvider.getString(R.string.error_data)
            null
        }
    } else {
        viewModel.errorMessage.value = viewModel.resourceProvider.getString(R.string.error_connection)
        null
    }

    systemConfig?.let {

        // toLong throws if the value is not numeric. Only a value above versionCode fetches the
        // update message.
        if (it.value.toLong() > viewModel.versionCode) { // 版本已過期

            val response = viewModel.apiCore
                .getSystemConfig(RequestSystemConfig(RequestSystemConfig.KEY.APP_UPDATE_MESSAGE.value))

            val updateMessage: ResponseSystemConfig? = if (response.isSuccessful()) {
                response.data ?: run {
                    viewModel.errorMessage.value = viewModel.resourceProvider.getString(R.string.error_data)
                    null
                }
            } else {
                viewModel.errorMessage.value = viewModel.resourceProvider.getString(R.string.error_connection)
                null
            }

            viewModel.messageEvent.value =
                updateMessage?.value ?: "版本已更新，請至GooglePlay下載最新版本"
            return
        } else { // 版本為確認爲有效版本
            // The launch is not tied to this coroutine, so the update check keeps running after
            // checkVersion returns and is not cancelled with it.
            GlobalScope.launch(Dispatchers.Main + VersionCheckErrorHandler(viewModel)) {
                viewModel.checkInAppUpdate(appUpdateManager)
            }
        }
    }
}
