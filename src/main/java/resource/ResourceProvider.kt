package resource

import android.content.Context
import androidx.annotation.StringRes

/**
 * Gives view models the app's resources without holding an activity.
 */
class ResourceProvider(private val context: Context) {

    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
