/*
 * Waits for the Play update info, and a failure there is thrown out of this call. It then fetches
 * the update message from system config. A failed or empty config response only sets errorMessage;
 * the prompt is still rebuilt, and updateCheckState is set last.
 */
package app.splash

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.owen.netcore.request.RequestSystemConfig
import com.owen.roadcameramap.R
import com.owen.roadcameramap.ui.splash.SplashViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 確認版本更新
 * 取得更新資訊與更新提示訊息
 * */
suspend fun SplashViewModel.checkInAppUpdate(appUpdateManager: AppUpdateManager) {
    //先取得更新資訊
    val appUpdateInfo = suspendCancellableCoroutine<AppUpdateInfo> { continuation ->
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info -> UpdateInfoCheckContinuation(continuation).invoke(info) }
            .addOnFailureListener { error -> continuation.resumeWithException(error) }
    }

    //取得更新訊息設定
    val config = RequestSystemConfig(RequestSystemConfig.KEY.APP_UPDATE_MESSAGE.value)
    val response = apiCore.getSystemConfig(config)
    val result = if (response.isSuccessful()) {
        response.data ?: run {
            errorMessage.value = resourceProvider.getString(R.string.error_data)
            null
        }
    } else {
        errorMessage.value = resourceProvider.getString(R.string.error_connection)
        null
    }

    // Stripping and then appending keeps exactly one suffix: with no result, "Hi(%d🆙)" becomes
    // "Hi" and then "Hi(%d🆙)" again, while a fetched value "New" gives "New(%d🆙)".
    updatePrompt = (result?.value ?: updatePrompt.removeSuffix("(%d🆙)")) + "(%d🆙)"
    updateCheckState.value = appUpdateInfo
}
