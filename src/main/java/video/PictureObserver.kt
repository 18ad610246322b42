package video

import androidx.lifecycle.Observer
import com.owen.roadcameramap.ui.expand.ExpandMJPEGActivity

/**
 * Shows the camera's still picture from the given address in the Expand screen's view.
 */
class PictureObserver(private val activity: ExpandMJPEGActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.mMjpegController.startPicture(activity.binding.mjpegView, value)
    }
}
