package app.location

import androidx.fragment.app.DialogFragment
import app.base2.BaseActivity

object LoaderUtils {

    /**
     * Takes down the activity's loading dialog (the one BaseActivity shows under the tag
     * DIALOG_TAG_LOADING), if it is showing.
     */
    @JvmStatic
    fun clearLoader(activity: BaseActivity<*>) {
        (activity.supportFragmentManager.findFragmentByTag("DIALOG_TAG_LOADING") as? DialogFragment)?.dismissAllowingStateLoss()
    }
}
