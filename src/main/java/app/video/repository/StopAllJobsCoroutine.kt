/*
 * Stops all streaming work by clearing the pending and loaded key sets and cancelling every active
 * call on the IO dispatcher and every active job. It then pauses before re-enabling loading.
 */
package app.video.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

suspend fun VideoStreamRepository.stopAllJob(scope: CoroutineScope) {
    // Loading stays disabled from here until the three-second pause ends or is cancelled.
    VideoStreamRepository.loadingDisabled = true
    pendingKeys.clear()
    loadedKeys.clear()
    val calls = scope.async(Dispatchers.IO) {
        activeCalls.values.forEach { it.cancel() }
    }
    jobs.forEach { job -> if (job.isActive) job.cancel() }
    jobs.clear()
    try {
        // Cancelling the calls must finish before the pause starts.
        calls.await()
        delay(3000)
    } finally {
        VideoStreamRepository.loadingDisabled = false
    }
}
