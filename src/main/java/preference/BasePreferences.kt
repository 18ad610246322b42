package preference

import android.content.Context

/**
 * The app's preference model, kept in one preferences file: the night mode, the time of the last
 * camera update, and two answers the user gives once (the favourites' drag hint seen, the refusal
 * of the location permission confirmed).
 */
class BasePreferences(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * 0 light, 1 dark, 2 as the system; BaseActivity turns it into AppCompat's night mode.
     */
    fun getNightMode(): Int = preferences.getInt(KEY_NIGHT_MODE, 0)

    fun setNightMode(nightMode: Int) {
        preferences.edit().putInt(KEY_NIGHT_MODE, nightMode).apply()
    }

    /**
     * The time of the last camera update ("yyyy-MM-dd HH:mm:ss"), empty before the first; the
     * backend counts the cameras changed since then.
     */
    fun getUpdateTime(): String = preferences.getString(KEY_UPDATE_TIME, null) ?: ""

    fun saveUpdateTime(updateTime: String) {
        preferences.edit().putString(KEY_UPDATE_TIME, updateTime).apply()
    }

    /**
     * Whether the favourites' drag hint has been shown; setDragHintShown records that it has.
     */
    fun isDragHintShown(): Boolean = preferences.getBoolean(KEY_DRAG_HINT_SHOWN, false)

    fun setDragHintShown() {
        preferences.edit().putBoolean(KEY_DRAG_HINT_SHOWN, true).apply()
    }

    /**
     * Whether the user has confirmed going on without the location permission, so that its
     * dialog is not shown again; setLocationDenyConfirmed() records that answer.
     */
    fun isLocationDenyConfirmed(): Boolean = preferences.getBoolean(KEY_LOCATION_DENY_CONFIRMED, false)

    fun setLocationDenyConfirmed() {
        preferences.edit().putBoolean(KEY_LOCATION_DENY_CONFIRMED, true).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "base_preferences"
        private const val KEY_NIGHT_MODE = "night_mode"
        private const val KEY_UPDATE_TIME = "update_time"
        private const val KEY_DRAG_HINT_SHOWN = "drag_hint_shown"
        private const val KEY_LOCATION_DENY_CONFIRMED = "location_deny_confirmed"
    }
}
