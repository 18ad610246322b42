package video

import com.owen.roadcameramap.ui.expand.ExpandMJPEGViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The Expand screen's load, run in its view model's scope: the camera of the given id.
 */
class LoadVideo(private val model: ExpandMJPEGViewModel, private val videoId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.loadVideo(videoId)
    }
}
