package video

import androidx.lifecycle.Observer
import com.owen.roadcameramap.ui.expand.ExpandMJPEGActivity

/**
 * Plays the camera's MJPEG stream from the given address in the Expand screen's view.
 */
class StreamObserver(private val activity: ExpandMJPEGActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.mMjpegController.play(activity.binding.mjpegView, value)
    }
}
