/*
 * Refills the video table from the repository. Under 4000 rows it clears the table and fetches
 * everything; otherwise it fetches only when updates are counted. The update time is saved only
 * after a successful fetch.
 */
package app.splash

import com.owen.roadcameramap.ui.splash.SplashViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 更新攝影機至資料庫
 * */
suspend fun SplashViewModel.updateVideo() {
    val videoCount = repository!!.getVideoCount()

    if (videoCount >= 4000) {
        val updatingCount = repository.getCountVideoUpdating()
        // At 4000 or more rows, fetching runs only if getCountVideoUpdating counts some, and a failed
        // fetch is ignored.
        if (updatingCount > 0) {
            toastMessage.value = "更新攝影機中，請稍候..."
            if (repository.updateAllVideo()) {
                saveUpdateTime()
            }
        }
    } else {
        repository.clearDatabase()
        // A failed fetch here throws, so completeTask is skipped and the cleared table stays
        // empty.
        if (repository.updateAllVideo()) {
            saveUpdateTime()
        } else throw IllegalStateException("")
    }
    completeTask("updateVideo")
}

private fun SplashViewModel.saveUpdateTime() {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
    preferences!!.saveUpdateTime(format.format(Date()))
}
