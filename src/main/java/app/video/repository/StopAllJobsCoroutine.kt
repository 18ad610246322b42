package app.video.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

// The snapshot loader, named here as its callers first knew it.
import app.video.repository.VideoStreamRepository as VideoPlayerRepository

suspend fun VideoPlayerRepository.stopAllJob(scope: CoroutineScope) {
    // Loading stays disabled from here until the three-second pause ends or is cancelled.
    VideoPlayerRepository.loadingDisabled = true
    pendingKeys.clear()
    loadedKeys.clear()
    val calls = scope.async(Dispatchers.IO) {
        activeCalls.values.forEach { it.cancel() }
    }
    jobs.forEach { job -> if (job.isActive) job.cancel() }
    jobs.clear()
    try {
        // Wait for the call cancellations to finish before pausing.
        calls.await()
        delay(3000)
    } finally {
        VideoPlayerRepository.loadingDisabled = false
    }
}
