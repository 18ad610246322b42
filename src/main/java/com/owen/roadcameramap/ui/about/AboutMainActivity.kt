/*
 * Shows the about screen: the toolbar becomes the action bar, a label shows the installed app's
 * version name, and tapping the icon-source label passes that icon's web page to openWeb.
 */
package com.owen.roadcameramap.ui.about

import android.os.Bundle
import androidx.activity.viewModels
import base.BaseActivity
import databinding.ActivityAboutMainBinding
import app.base2.AppViewModel

class AboutMainActivity : BaseActivity<ActivityAboutMainBinding, AboutMainViewModel>() {
    companion object {
        const val DEFAULT_REQUEST = 0

    }

    /**
     * Built lazily by viewModels(), so it outlives configuration changes, and is handed to the
     * base class through getViewModel.
     */
    private val viewModel: AboutMainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        binding.tvVersion.text ="版本名稱：${packageManager.getPackageInfo(packageName, 0).versionName}"
        binding.tvIconSource.setOnClickListener {
            openWeb("https://www.iconfinder.com/icons/5143858/bus_transport_travel_vehicle_icon")
        }
    }

    override fun createBinding() = ActivityAboutMainBinding.inflate(layoutInflater)

    override fun getViewModel(): AppViewModel = viewModel

}
