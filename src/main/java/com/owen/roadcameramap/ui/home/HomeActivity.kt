/*
 * Shows a map of road-camera videos and news cases, with a place search bar, a weather readout for
 * the map centre and a navigation drawer. onCreate subscribes to the view model's LiveData and
 * hands each emission to a small action object built with this activity, so most map work happens
 * outside this class through the public fields. Map objects are nullable and reached with safe
 * calls, so anything done before the map is ready is skipped. The search bar state lives in
 * isSearchExpanded: a toggle flips it and animateSearchBar animates the bar, geocoding the typed
 * place when it collapses. VideoClusterManager ties camera moves to weather lookups, and
 * MapClusterRenderer decides by zoom whether videos group into clusters.
 */
package com.owen.roadcameramap.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Size
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.maps.cluster.Cluster
import app.maps.cluster.ClusterItem
import app.maps.cluster.ClusterManager
import render.DefaultClusterRenderer
import marker.cluster.MarkerManager
import com.owen.netcore.response.ResponseGetNewsCase
import com.owen.roadcameramap.R
import com.owen.roadcameramap.model.db.Video
import com.owen.roadcameramap.ui.custom.MyDialog
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity
import app.base2.AppViewModel
import databinding.ActivityHomeBinding
import app.home.*
import app.favorite.RoadIconAdapter
import app.home.InjectableActivity
import app.home.WeatherHeaderFragment
import app.location.TaiwanGeocoder
import util.toSpannable
import preference.BasePreferences
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class HomeActivity : InjectableActivity<ActivityHomeBinding>() {

    /**
     * The three INTENT_DATA keys are read by onNewIntent; the tags name the dialogs and the header
     * fragment in the fragment manager.
     */
    companion object {
        const val INTENT_DATA_VIDEO_ID: String = "INTENT_DATA_VIDEO_ID"
        const val INTENT_DATA_NEWS_CASE: String = "INTENT_DATA_NEWS_CASE"
        const val INTENT_DATA_ROAD_CODE: String = "INTENT_DATA_ROAD_CODE"
        private const val DIALOG_TAG_GOOGLE_RATE: String = "DIALOG_TAG_GOOGLE_RATE"
        private const val DIALOG_TAG_PERMISSION_LOCATION: String = "DIALOG_TAG_PERMISSION_LOCATION"
        private const val FRAGMENT_TAG_WEATHER: String = "FRAGMENT_TAG_WEATHER"

        /** The screen's binding, for its listeners and actions. */
        @JvmStatic
        fun getBinding(activity: HomeActivity): ActivityHomeBinding = activity.binding

        /** Opens the app's settings screen, for its listeners and actions. */
        @JvmStatic
        fun openAppSettings(activity: HomeActivity) = activity.openAppSettings()
    }

    /**
     * Created lazily on first access; the override returns that same instance on every call.
     */
    private val homeViewModel by viewModels<HomeViewModel>()
    override fun getViewModel(): HomeViewModel = homeViewModel

    /**
     * Every use in this class goes through a safe call, so while this is null, markers and camera
     * moves are skipped.
     */
    @JvmField var googleMap: GoogleMap? = null
    @JvmField var videoClusterManager: ClusterManager<Video>? = null
    /**
     * Marker for the selected video; the previous one is removed before each new one, so at most
     * one exists.
     */
    @JvmField var locationMarker: Marker? = null

    /**
     * Starts false, so the animateSearchBar call at the end of onCreate collapses the bar; the
     * search fab flips it before each animation.
     */
    @JvmField var isSearchExpanded = false

    /**
     * Removed before each new place search, so only the latest result keeps a marker.
     */
    @JvmField var searchMarker: Marker? = null
    private var listener: RoadIconAdapter? = null

    @JvmField var roadFilterDialog: MyDialog? = null

    @JvmField var roadIconAdapter: RoadIconAdapter? = null

    /** The preference model, injected. */
    lateinit var prefModel: BasePreferences

    override fun createBinding(): ActivityHomeBinding = ActivityHomeBinding.bind(
        layoutInflater.inflate(R.layout.activity_home, null, false)
    )


    /**
     * Seventeen names, indexed 0 to 16 by the trailing comments.
     */
    @JvmField val regionNames = arrayOf(
        "台北市",  /*0*/
        "新北市",  /*1*/
        "基隆市",  /*2*/
        "桃園市",  /*3*/
        "新竹縣(市)",  /*4*/
        "苗栗縣(市)",  /*5*/
        "台中市",  /*6*/
        "彰化市",  /*7*/
        "雲林縣",  /*8*/
        "嘉義縣(市)",  /*9*/
        "台南市",  /*10*/
        "高雄市",  /*11*/
        "南投縣",  /*12*/
        "屏東縣",  /*13*/
        "台東縣",  /*14*/
        "花蓮縣",  /*15*/
        "宜蘭縣(市)" /*16*/
    )

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // A new action object is built for each emission, so no state carries over between
        // emissions.
        viewModel.videosLiveData.observe(this) { videos ->
            VideoBoundsUpdater(this@HomeActivity).invoke(videos)
        }
        viewModel.categoriesLiveData.observe(this) { categories ->
            RoadListUpdateAction(this@HomeActivity).invoke(categories)
        }

        viewModel.videoLiveData.observe(this) { video ->
            VideoSelectedAction(this@HomeActivity).invoke(video)
        }
        viewModel.newsCaseLiveData.observe(this) { newsCase ->
            NewsMarkerAdder(this@HomeActivity).invoke(newsCase)
        }

        // Null emissions are ignored. The camera jumps without animation to zoom 12, which is
        // above the 11 below which MapClusterRenderer groups markers.
        viewModel.selectedVideo.observe(this) {
            it?.also { video ->
                locationMarker?.remove()
                locationMarker = googleMap?.addMarker(
                    MarkerOptions()
                        .position(video.position)
                        .title(video.title)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_video_marker))
                )
                locationMarker?.showInfoWindow()
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(video.position, 12f))
            }
        }

        viewModel.locationLiveData.observe(this) {
            WeatherUpdateAction(this@HomeActivity).invoke(it)
        }

        setSupportActionBar(getBinding().toolbar)
        // Stays hidden until the first location update shows it.
        getBinding().fabGpsLocation.hide()
        getBinding().layoutSearch.setOnClickListener { getBinding().editSearchContent.requestFocus() }

        // The safe cast yields null if the fragment is missing or of another type;
        // launchWhenCreated suspends the map setup until the lifecycle reaches at least CREATED.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.layout_map) as? SupportMapFragment
        lifecycleScope.launchWhenCreated {
            initMapJob(mapFragment)
        }

        // The flag changes first, because animateSearchBar reads it to pick the direction.
        getBinding().fabSearch.setOnClickListener {
            isSearchExpanded = !isSearchExpanded
            animateSearchBar()
        }
        getBinding().btnSearch.setOnClickListener {
            HomeClickListener(this@HomeActivity, 1).onClick(it)
        }

        getBinding().editSearchContent.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }

        // Acts only while the bar is expanded: the button reads 搜尋 when the text is not blank and
        // 關閉 otherwise, so typing a place then clearing it switches the label back. While
        // collapsed, the label is left to animateSearchBar.
        getBinding().editSearchContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s.toString().isNotBlank().also { isNotBlank ->
                    when (isSearchExpanded) {
                        true -> {
                            getBinding().btnSearch.text = when (true) {
                                isNotBlank -> "搜尋"
                                else -> "關閉"
                            }
                        }

                        false -> {}
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // Both watchers run on each edit.
        getBinding().editSearchContent.addTextChangedListener(SearchTextWatcher(this))


        // 0 is PERMISSION_GRANTED. Location updates start only when both fine and coarse location
        // are granted. Otherwise the dialog's confirm requests them at run time (PermissionRequester),
        // and its reject shows the denied message that leads to the app settings screen.
        if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 &&
            checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0
        ) {
            // The callback runs on every update, showing the fab again and giving it a fresh click
            // listener each time.
            getLocationManager().initLocation(
                updateTime = 40,
                onLocationUpdate = { getBinding().fabGpsLocation.apply { show(); setOnClickListener(HomeClickListener(this@HomeActivity, 5)) } })
        } else {
            MyDialog.Builder(this@HomeActivity).apply {
                title = "位置權限授權"
                text = "用途: 用來顯示自己位置🚗定位使用。\n\n※無其他不法使用，請安心授權，感謝。"
                config.positiveButtonText = getString(R.string.dialog_confirm)
                positiveButtonClickListener = {
                    LocationPermissionRequestAction(this@HomeActivity).invoke()
                }
                config.negativeButtonText = getString(R.string.dialog_reject_no_data)
                negativeButtonClickListener = { DenyLocationDialogAction(this@HomeActivity).invoke() }
            }.show(supportFragmentManager, DIALOG_TAG_PERMISSION_LOCATION)
        }

        // The indicator colour and state are set before the toggle is registered, and syncState
        // runs after registration.
        val toggle = DrawerSlideListener(
            this@HomeActivity,
            getBinding().drawerLayout,
            getBinding().toolbar,
            R.string.drawer_open,
            R.string.drawer_close
        )

        getBinding().drawerLayout.addDrawerListener(toggle.apply {
            drawerArrowDrawable.color = ContextCompat.getColor(this@HomeActivity, R.color.textColor1)
            isDrawerIndicatorEnabled = true
        })
        toggle.syncState()

        // A recreated screen gets its header fragment back from the saved state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().run {
            add(
                R.id.layout_container_header,
                WeatherHeaderFragment(),
                FRAGMENT_TAG_WEATHER
            )
            commit()
        }

        // The drawer content must contain every view of its layout
        val drawerView: View = getBinding().layoutDrawerLeft
        drawerView.requireChild<ImageView>(R.id.img_icon)
        drawerView.requireChild<ImageView>(R.id.img_rate_icon)
        val layoutAboutApp = drawerView.requireChild<LinearLayout>(R.id.layout_about_app)
        drawerView.requireChild<FrameLayout>(R.id.layout_container_header)
        val layoutRateApp = drawerView.requireChild<FrameLayout>(R.id.layout_rate_app)
        val layoutRemaindApp = drawerView.requireChild<FrameLayout>(R.id.layout_remaind_app)
        val layoutShareApp = drawerView.requireChild<LinearLayout>(R.id.layout_share_app)
        drawerView.requireChild<TextView>(R.id.tv_message)
        drawerView.requireChild<TextView>(R.id.tv_rate_message)
        drawerView.requireChild<TextView>(R.id.tv_rate_title)
        drawerView.requireChild<TextView>(R.id.tv_title)

        layoutRemaindApp.setOnClickListener(HomeClickListener(this, 4))
        layoutAboutApp.setOnClickListener(HomeClickListener(this, 3))
        // Shares this package's store page as plain text through a chooser with no title.
        layoutShareApp.setOnClickListener {
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
                    },
                    null
                )
            )
        }
        // A failing start, such as no app being able to open the link, is printed and otherwise
        // ignored.
        layoutRateApp.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$packageName".toUri()
                    )
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        getBinding().filterToggle.setOnClickListener(MenuClickListener(this, 0))

        // With the flag false, this shrinks the bar to its collapsed width, hides the empty text
        // field and sets the button to 搜尋; no search runs because the text is blank.
        animateSearchBar()

        // Dismisses every MyDialog the fragment manager lists at this point, such as one brought
        // back with the saved state.
        supportFragmentManager.fragments.forEach {
            if (it is MyDialog) {
                it.dismiss()
            }
        }

    }

    /**
     * findChildViewById searches the descendants of this view; a missing id throws with the
     * resource name in the message.
     */
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Opens this package's details page in the system settings, built from a package scheme URI.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    /**
     * Both widths come from dp rounded to pixels. With density 3 and a 1080 px wide screen,
     * expanded is 1080 − (72.5 → 72) = 1008 and collapsed is (195.5 → 195). Size(width,
     * height).width is just the screen width.
     */
    fun animateSearchBar() {
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val expandedWidth = Size(width, height).width - (24f * resources.displayMetrics.density + 0.5f).toInt()
        val collapsedWidth = (65f * resources.displayMetrics.density + 0.5f).toInt()

        // Expanding animates collapsed→expanded and collapsing does the reverse.
        val slideAnimator = when (true) {
            isSearchExpanded -> ValueAnimator.ofInt(collapsedWidth, expandedWidth)
            else -> ValueAnimator.ofInt(expandedWidth, collapsedWidth)
        }.apply {
            when (true) {
                // The field appears only after the bar has grown, and the label then follows the
                // text, as the text watcher does.
                isSearchExpanded -> object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        getBinding().editSearchContent.isVisible = true
                        if (getBinding().editSearchContent.text.isNotEmpty()) {
                            getBinding().btnSearch.text = "搜尋"
                        } else {
                            getBinding().btnSearch.text = "關閉"
                        }
                    }
                }

                else -> object : AnimatorListenerAdapter() {
                    // Hiding at the start keeps the field out of view while the bar shrinks;
                    // invisible, unlike gone, keeps its layout space.
                    override fun onAnimationStart(animation: Animator) {
                        getBinding().editSearchContent.isInvisible = true
                        getBinding().btnSearch.text = "搜尋"
                    }
                }
            }.also {
                addListener(it)
            }
            interpolator = DecelerateInterpolator(1.5f)
            // Every frame writes the animated width back by reassigning layoutParams, which makes
            // the bar lay out again at that width; the full run takes 500 ms.
            addUpdateListener { valueAnimator ->
                getBinding().layoutSearch.layoutParams = getBinding().layoutSearch.layoutParams.apply {
                    this.width = valueAnimator.animatedValue as Int
                }
            }
            duration = 500
        }

        // A search starts only on collapse with non-blank text, and it starts before the shrink
        // animation begins.
        if (!isSearchExpanded) {
            getBinding().editSearchContent.text.toString().takeIf { it.isNotBlank() }?.let { place ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the listener overload delivers results to SearchGeocodeListener;
                    // only exceptions thrown by the call itself reach the network toast here.
                    try {
                        searchMarker?.remove()
                        Geocoder(this@HomeActivity, Locale.TAIWAN)
                            .getFromLocationName(
                                place,
                                5,
                                SearchGeocodeListener(this@HomeActivity, place)
                            )
                    } catch (exception: Exception) {
                        showToast("無法搜尋到此目的地，請確認網路設定是否開啟。")
                    }

                } else {
                    // Below API 33 the call is synchronous, so it runs on the IO dispatcher, and may
                    // return null or an empty list; both give the not-found toast. An exception,
                    // such as a network failure, gives the toast that asks to check the network.
                    lifecycleScope.launch {
                        try {
                            searchMarker?.remove()
                            withContext(Dispatchers.IO) { Geocoder(this@HomeActivity, Locale.TAIWAN)
                                .getFromLocationName(place, 5) }
                                ?.also { addresses ->
                                    addresses.takeIf { it.isNotEmpty() }?.get(0)?.let { address ->
                                        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(address.latitude, address.longitude), 14f))
                                        searchMarker = googleMap?.addMarker(MarkerOptions().position(LatLng(address.latitude, address.longitude)).title(place))
                                        searchMarker?.showInfoWindow()
                                    } ?: showToast("無法搜尋到此目的地。")
                                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                                        ?.hideSoftInputFromWindow(getBinding().btnSearch.windowToken, 0)
                                } ?: showToast("無法搜尋到此目的地。")
                        } catch (exception: Exception) {
                            showToast("無法搜尋到此目的地，請確認網路設定是否開啟。")
                        }
                    }

                }
            }
        }
        slideAnimator.start()

    }


    /**
     * Location updates stop before the base teardown runs.
     */
    override fun onDestroy() {
        getLocationManager().removeLocationUpdates()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    /**
     * Each extra that is present triggers its redirect, in the order video, road, news case, so
     * one intent can cause several.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            getStringExtra(INTENT_DATA_VIDEO_ID)?.also {
                viewModel.redirectVideo(videoId = it)
            }
            getStringExtra(INTENT_DATA_ROAD_CODE)?.also {
                viewModel.redirectRoad(code = it)
            }
            getParcelableExtra<ResponseGetNewsCase>(INTENT_DATA_NEWS_CASE)?.also {
                viewModel.redirectNewsCase(it)
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_good_rate -> {
                // The text is set with the SPANNABLE buffer type so the spans from toSpannable are
                // kept.
                val spannable = ("幫個忙請您給個5星評價\uD83E\uDD29，您的支持是我的動力。\n\n\n" +
                        " \uD83C\uDF8A\uD83D\uDC6F\u200D\u2640\uFE0F\uD83D\uDC6F\u200D\u2640\uFE0F\uD83C\uDF89 " +
                        " \uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F").toSpannable("5星評價")
                MyDialog.Builder(this@HomeActivity).apply {
                    title = "5星好評"
                    headerImage = R.drawable.ic_five_stars
                    setText(spannable, TextView.BufferType.SPANNABLE)
                    config.positiveButtonText = "沒問題"
                    positiveButtonClickListener = {
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    "https://play.google.com/store/apps/details?id=$packageName".toUri()
                                )
                            )
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                    config.negativeButtonText = "下次再說"
                    negativeButtonClickListener = {}
                }.show(supportFragmentManager, DIALOG_TAG_GOOGLE_RATE)
            }

            // FLAG_ACTIVITY_SINGLE_TOP reuses the favourites screen if it is already on top
            // instead of stacking another copy.
            R.id.menu_favorite -> {
                Intent(this@HomeActivity, FavoriteMainActivity::class.java)
                    .apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) }
                    .let(::startActivity)
            }
        }
        // Returns the base result even for the two items handled above.
        return super.onOptionsItemSelected(item)
    }


    /**
     * After the base handling of camera idle, the map centre is reverse-geocoded into up to five
     * names. For ["台北市", "大安區"], the label shows 大安區 and weather is requested for city 臺北市 and
     * town 大安區. An empty result clears the icon and writes 無法 and 取得資訊 into the two weather
     * fields.
     */
    inner class VideoClusterManager<T : ClusterItem>(
        context: Context, map: GoogleMap?,
        markerManager: MarkerManager?
    ) : ClusterManager<T>(context, map, markerManager) {

        override fun onCameraIdle() {
            super.onCameraIdle()
            googleMap?.cameraPosition?.target?.also { latLng ->
                lifecycleScope.launch {
                    // The block hands the coroutine's continuation to reverseGeocode; under this
                    // intrinsic the block must either return the names directly or return the
                    // suspension marker and resume the continuation later.
                    suspendCoroutineUninterceptedOrReturn<Array<String>> { TaiwanGeocoder.INSTANCE.reverseGeocode(this@HomeActivity, latLng.latitude, latLng.longitude, 5, it) }
                        .takeIf { it.isNotEmpty() }
                        ?.also { addressNames ->
                            getBinding().tvWeatherLocation.text = addressNames.getOrElse(1) { "" }
                            val city = addressNames.first().replace("台", "臺")
                            val town = addressNames.getOrElse(1) { "" }
                            viewModel.getWeatherData(city, town)
                        }
                        ?: run {
                            getBinding().imgWeatherIcon.setImageResource(0)
                            getBinding().tvRainyProbalility.text = "無法"
                            getBinding().tvTemp.text = "取得資訊"
                            getBinding().tvWeatherLocation.text = ""
                        }
                }
            }
        }
    }

    /**
     * Renders a group as one cluster only below zoom 11 and only for more than one video. For
     * example, three nearby videos show as one cluster at zoom 10.5 and as three markers at zoom
     * 11, and a single video is never a cluster.
     */
    class MapClusterRenderer(context: Context, val map: GoogleMap, clusterManager: ClusterManager<Video>?) :
        DefaultClusterRenderer<Video>(context, map, clusterManager), GoogleMap.OnCameraMoveListener {
        private var zoomLevel: Float

        init {
            // Starts at the camera zoom at construction; afterwards it changes only in
            // onCameraMove, when the renderer gets camera move callbacks.
            zoomLevel = map.cameraPosition.zoom
        }

        override fun shouldRenderAsCluster(cluster: Cluster<Video>): Boolean = zoomLevel < 11f && cluster.size > 1

        override fun onCameraMove() {
            zoomLevel = map.cameraPosition.zoom
        }

        /**
         * Every single video marker gets the same video icon as the selected-video marker, set
         * before the base renderer handles the options.
         */
        override fun onBeforeClusterItemRendered(item: Video, options: MarkerOptions) {
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_video_marker))
            super.onBeforeClusterItemRendered(item, options)
        }
    }

}
