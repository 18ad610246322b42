/*
 * A header fragment that shows weather from the HomeActivity's HomeViewModel. On view creation it
 * observes weatherLiveData through WeatherUpdater, which uses the companion helpers to reach the
 * binding and animateText, and then requests a default city. A click on the location text opens a
 * picker of the configured locations, and the chosen location goes back to getWeather. Tag lookups
 * on childFragmentManager stop either dialog from opening twice.
 */
package app.home

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.owen.roadcameramap.R
import com.owen.roadcameramap.databinding.FragmentLeftHeaderBinding
import com.owen.roadcameramap.ui.custom.MyDialog
import com.owen.roadcameramap.ui.home.HomeActivity
import com.owen.roadcameramap.ui.home.HomeViewModel

/**
 * 顯示天氣資訊
 * */
class WeatherHeaderFragment : HiltBaseFragment<FragmentLeftHeaderBinding>(), View.OnClickListener {

    /**
     * It is shown by a helpers-text click only if it was set beforehand; while it is null, that
     * click does nothing.
     */
    @JvmField var dialog: MyDialog? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup
    ) = FragmentLeftHeaderBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view-model lookups return null, and their calls are skipped, when the host is not a
        // HomeActivity.
        getViewModel()?.let {
            // 監聽 天氣
            it.weatherLiveData.observe(this, WeatherUpdater(this)::invoke)
        }
        getViewModel()?.getWeather("臺北市")

        binding.tvWeatherLocation.setOnClickListener(this)
        binding.tvWeatherHelpers.setOnClickListener(this)
    }

    /**
     * 用動畫方式改變文字
     * @param targetTextView 目標 TextView
     * @param targetNumber   目標數值
     * @param scale          倍率
     */
    private fun animateText(
        targetTextView: TextView, targetNumber: Int, scale: String
    ) {
        // Counts from 0 to targetNumber over one second and formats each step with scale; for
        // example, "%d°C" with 25 shows 0°C rising to 25°C.
        ValueAnimator.ofInt(0, targetNumber).apply {
            addUpdateListener { animation ->
                targetTextView.text =
                    String.format(scale, animation.animatedValue)
            }
            duration = 1000
            start()
        }
    }

    override fun onClick(v: View?) {
        // Any click other than the helpers text opens the location picker, and so does a null
        // view.
        if (v?.id != binding.tvWeatherHelpers.id) {
            // Skips opening when a picker with this tag is already attached, so repeated taps do
            // not stack dialogs.
            if (childFragmentManager.findFragmentByTag(DIALOG_TAG_WEATHER_PICKER) == null) {
                activity?.let {
                    val builder = MyDialog.Builder(it)
                    val resources = it.resources
                    val locations = resources.getStringArray(R.array.weather_card_locations)
                    // which indexes the same string array, read again at click time, and that
                    // location name goes to getWeather.
                    builder.setItems(locations) { which ->
                        activity?.let { context ->
                            getViewModel()?.getWeather(context.resources.getStringArray(R.array.weather_card_locations)[which])
                        }
                    }
                    // 取消
                    val cancelString = it.getString(R.string.dialog_cancel)
                    builder.setPositiveButton(
                        cancelString, null
                    )
                    builder.show(
                        manager = childFragmentManager,
                        tag = DIALOG_TAG_WEATHER_PICKER
                    )
                }
            }
        } else {
            if (childFragmentManager.findFragmentByTag(DIALOG_TAG_WEATHER_HELPER) == null) {
                dialog?.show(
                    childFragmentManager, DIALOG_TAG_WEATHER_HELPER
                )
            }
        }
    }

    /**
     * Returns the host HomeActivity's viewModel, or null when the fragment is detached or hosted
     * elsewhere.
     */
    fun getViewModel(): HomeViewModel? {
        return if (activity is HomeActivity) {
            (activity as HomeActivity).viewModel
        } else {
            null
        }
    }

    companion object {
        /**
         * These tags identify the two dialogs in childFragmentManager for the duplicate checks in
         * onClick.
         */
        const val DIALOG_TAG_WEATHER_PICKER = "DIALOG_TAG_WEATHER_PICKER"
        const val DIALOG_TAG_WEATHER_HELPER = "DIALOG_TAG_WEATHER_HELPER"

        /** The fragment's binding, for WeatherUpdater. */
        @JvmStatic
        fun getBinding(fragment: WeatherHeaderFragment): FragmentLeftHeaderBinding = fragment.binding

        /** Animates a header number, for WeatherUpdater. */
        @JvmStatic
        fun animateText(fragment: WeatherHeaderFragment, targetTextView: TextView, targetNumber: Int, scale: String) =
            fragment.animateText(targetTextView, targetNumber, scale)
    }
}
