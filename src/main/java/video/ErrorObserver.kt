package video

import androidx.lifecycle.Observer
import com.owen.roadcameramap.ui.expand.ExpandMJPEGActivity

/**
 * Shows the message as a toast and closes the Expand screen.
 */
class ErrorObserver(private val activity: ExpandMJPEGActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.showToast(value)
        activity.finish()
    }
}
