package video

import androidx.lifecycle.Observer
import com.owen.roadcameramap.ui.expand.ExpandMJPEGActivity

/**
 * Shows the camera's title on the Expand screen.
 */
class TitleObserver(private val activity: ExpandMJPEGActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.binding.tvTitle.text = value
    }
}
