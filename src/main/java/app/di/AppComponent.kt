package app.di

import a2.CZJ2BzPW
import android.app.Activity
import android.app.ActivityManager
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.jMXqQpim
import app.api.ApiService
import base.BaseViewModel
import c1.uBT5UrJL
import com.google.gson.Gson
import com.owen.roadcameramap.R
import com.owen.roadcameramap.core.location.LocationManager
import com.owen.roadcameramap.model.db.NewsbroadcastDb
import com.owen.roadcameramap.ui.about.AboutMainActivity
import com.owen.roadcameramap.ui.about.AboutMainViewModel
import com.owen.roadcameramap.ui.expand.ExpandMJPEGActivity
import com.owen.roadcameramap.ui.expand.ExpandMJPEGViewModel
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity
import com.owen.roadcameramap.ui.favorite.FavoriteMainViewModel
import com.owen.roadcameramap.ui.favorite.group.FavoriteGroupActivity
import com.owen.roadcameramap.ui.favorite.group.FavoriteGroupViewModel
import com.owen.roadcameramap.ui.home.HomeActivity
import com.owen.roadcameramap.ui.home.HomeViewModel
import com.owen.roadcameramap.ui.splash.SplashActivity
import com.owen.roadcameramap.ui.splash.SplashViewModel
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import module.AppInterceptor
import module.AppModule
import module.ContextProvider
import network.NetworkMonitor
import network.NetworkMonitorImpl
import og.AHiwIxGV
import og.YdPt6BuV
import og.dYHKX7kX
import og.maYDvzdG
import og.wUkgW2wl
import remote.RemoteDataSource
import app.video.repository.FavoriteVideoRepository
import repository.FavoriteVideoRepositoryImpl
import app.video.repository.VideoRepository
import repository.ViewPointRepository
import app.video.repository.WeatherRepository
import repository.WeatherRepositoryImpl
import storage.LocalStorage
import storage.LocalStorageImpl
import util.AppUtils
import util.CameraImageLoader
import widget.CameraView
import yf.U6r335Pr
import yf.p34xNjp3

/**
 * Builds every app-wide object on demand. Each provider field pairs a SwitchingProvider with a
 * fixed id, and get() picks what to build by that id, not by the order the fields are declared in.
 */
class AppComponent(
    val application: ib.ISyARpnL,
    val appModule: AppModule
) : AppComponentBase() {

    val self: AppComponent = this

    /**
     * SwitchingProvider reads sibling provider fields only inside get(), so these fields can be
     * declared in any order as long as no get() runs during construction.
     */
    var locationManagerProvider: rc.ISyARpnL<LocationManager> =
        kb.ISyARpnL.ISyARpnL(SwitchingProvider<LocationManager>(this, 0))

    var loadingBitmapProvider: rc.ISyARpnL<Bitmap> =
        kb.ISyARpnL.ISyARpnL(SwitchingProvider<Bitmap>(this, 1))

    var errorBitmapProvider: rc.ISyARpnL<Bitmap> =
        kb.ISyARpnL.ISyARpnL(SwitchingProvider<Bitmap>(this, 2))

    var databaseProvider: rc.ISyARpnL<NewsbroadcastDb> =
        kb.ISyARpnL.ISyARpnL(SwitchingProvider<NewsbroadcastDb>(this, 3))

    var favoriteVideoRepositoryProvider: rc.ISyARpnL<FavoriteVideoRepositoryImpl> =
        kb.ISyARpnL.ISyARpnL(SwitchingProvider<FavoriteVideoRepositoryImpl>(this, 4))

    /**
     * Ids 5, 6 and 7 are declared out of order on purpose; what matters is that each id here
     * matches the same branch in SwitchingProvider.get().
     */
    var apiServiceProvider: rc.ISyARpnL<ApiService> =
        kb.ISyARpnL.ISyARpnL(SwitchingProvider<ApiService>(this, 7))

    var remoteDataSourceProvider: rc.ISyARpnL<RemoteDataSource> =
        kb.ISyARpnL.ISyARpnL(SwitchingProvider<RemoteDataSource>(this, 6))

    var viewPointRepositoryProvider: rc.ISyARpnL<ViewPointRepository> =
        kb.ISyARpnL.ISyARpnL(SwitchingProvider<ViewPointRepository>(this, 5))

    var videoRepositoryProvider: rc.ISyARpnL<VideoRepository> =
        kb.ISyARpnL.ISyARpnL(SwitchingProvider<VideoRepository>(this, 8))

    var weatherRepositoryImplProvider: rc.ISyARpnL<WeatherRepositoryImpl> =
        kb.ISyARpnL.ISyARpnL(SwitchingProvider<WeatherRepositoryImpl>(this, 10))

    var weatherRepositoryProvider: rc.ISyARpnL<WeatherRepository> =
        kb.ISyARpnL.ISyARpnL(SwitchingProvider<WeatherRepository>(this, 9))

    var splashValueProvider: rc.ISyARpnL<Long> =
        kb.ISyARpnL.ISyARpnL(SwitchingProvider<Long>(this, 11))

    /**
     * Each call returns a new client with its own new cache object; the three timeouts are all set
     * to 25.
     */
    fun createOkHttpClient(): p34xNjp3 {
        val cache = createHttpCache()
        val builder = p34xNjp3.ISyARpnL()
        // Connect, read and write timeouts of 25 seconds
        builder.mPb6Ekdi = zf.ebZ5jVfe.Qv6H7VWA(25L)
        builder.p34xNjp3_2 = zf.ebZ5jVfe.Qv6H7VWA(25L)
        builder.YdPt6BuV = zf.ebZ5jVfe.Qv6H7VWA(25L)
        val interceptor = AppInterceptor()
        builder.mbkki7b3.add(interceptor)
        builder.LyNnkllw = cache
        return p34xNjp3(builder)
    }

    override fun onInject() {
    }

    /**
     * Each call builds a new cache object over the same cacheDir, so every client made here or in
     * SwitchingProvider shares that one directory.
     */
    fun createHttpCache(): yf.ebZ5jVfe {
        val cacheDir = ContextProvider.provideContext(application).cacheDir
        return yf.ebZ5jVfe(cacheDir)
    }

    override fun Qv6H7VWA(): app.events.Qv6H7VWA {
        return ServiceComponentBuilder(self)
    }

    /**
     * Builds the object for providerId each time get() is called. An id with no branch throws
     * AssertionError, so a new provider field needs a matching branch.
     */
    class SwitchingProvider<T>(
        val appComponent: AppComponent,
        val providerId: Int
    ) : rc.ISyARpnL<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (providerId) {
                0 -> {
                    val component = appComponent
                    val context = ContextProvider.provideContext(component.application)
                    LocationManager(context) as T
                }
                1 -> {
                    val component = appComponent
                    val context = ContextProvider.provideContext(component.application)
                    AppUtils.createTextBitmap(context, "\u8b80\u53d6\u4e2d\u8acb\u7a0d\u5019...", -1) as T
                }
                2 -> {
                    val component = appComponent
                    val context = ContextProvider.provideContext(component.application)
                    AppUtils.createTextBitmap(
                        context,
                        "\u7121\u6cd5\u9023\u7dda\uff0c\u8acb\u5617\u8a66\u5176\u4ed6",
                        a0.ISyARpnL.ebZ5jVfe.ISyARpnL(context, R.color.md_red_300)
                    ) as T
                }
                3 -> {
                    // Builds the Room database for NewsbroadcastDb
                    val component = appComponent
                    val module = component.appModule
                    val context = ContextProvider.provideContext(component.application)
                    // The name is checked before any builder state is set up; the error text says
                    // a null or empty name is what it refuses.
                    if (sf.Ka84fUPw.HciPYmSW("roadcameramap.db")) {
                        throw IllegalArgumentException(
                            "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                        )
                    }
                    val callbacks = ArrayList<Nothing>()
                    val typeConverters = ArrayList<Nothing>()
                    val autoMigrationSpecs = ArrayList<Nothing>()
                    val migrationContainer = uBT5UrJL.ebZ5jVfe()
                    val migrationsNotRequiredFrom = LinkedHashSet<Int>()
                    val defaultJournalMode = 3
                    // The 3 in the loop below and in Arrays.copyOf must match the length of this
                    // array; adding a migration means changing all three places together.
                    val migrations = arrayOf(module.migration1, module.migration2, module.migration3)
                    val migrationVersions = HashSet<Int>()
                    // Collects both version fields of every migration, so the check below covers
                    // each end of each step.
                    for (index in 0 until 3) {
                        val migration = migrations[index]
                        migrationVersions.add(migration.ISyARpnL)
                        migrationVersions.add(migration.Qv6H7VWA)
                    }
                    migrationContainer.ISyARpnL(*Arrays.copyOf(migrations, 3))
                    val queryExecutor = i.ISyARpnL.A6APTThS
                    // migrationsNotRequiredFrom is never added to here, so this loop cannot throw
                    // as written; it only matters once start versions are put in that set.
                    for (version in migrationVersions) {
                        if (migrationsNotRequiredFrom.contains(version)) {
                            throw IllegalArgumentException(
                                "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: $version"
                            )
                        }
                    }
                    val openHelperFactory = CZJ2BzPW()
                    val activityManager = context.getSystemService("activity") as ActivityManager
                    // Low-RAM devices get journal mode 2; all others keep the default of 3.
                    val journalMode = if (activityManager.isLowRamDevice) 2 else defaultJournalMode
                    // The same queryExecutor fills both executor slots.
                    val configuration = c1.CuPEmzjT(
                        context, "roadcameramap.db", openHelperFactory, migrationContainer, callbacks,
                        journalMode, queryExecutor, queryExecutor, true, migrationsNotRequiredFrom,
                        typeConverters, autoMigrationSpecs
                    )
                    // Worked example: for com.owen.roadcameramap.model.db.NewsbroadcastDb the
                    // package is stripped, leaving NewsbroadcastDb, so the class loaded is
                    // com.owen.roadcameramap.model.db.NewsbroadcastDb_Impl.
                    val fullPackage = NewsbroadcastDb::class.java.getPackage()!!.name
                    var canonicalName = NewsbroadcastDb::class.java.canonicalName!!
                    if (fullPackage.length != 0) {
                        canonicalName = canonicalName.substring(fullPackage.length + 1)
                    }
                    val implName = sf.Ka84fUPw.wYxzyQDt(canonicalName, '.', '_') + "_Impl"
                    val instance = try {
                        // Loaded with initialization on, through NewsbroadcastDb's own class
                        // loader.
                        val implClass = Class.forName(
                            if (fullPackage.length == 0) implName else "$fullPackage.$implName",
                            true,
                            NewsbroadcastDb::class.java.classLoader
                        )
                        implClass.newInstance()
                    } catch (e: ClassNotFoundException) {
                        throw RuntimeException(
                            "Cannot find implementation for ${NewsbroadcastDb::class.java.canonicalName}. $implName does not exist"
                        )
                    } catch (e: IllegalAccessException) {
                        throw RuntimeException("Cannot access the constructor ${NewsbroadcastDb::class.java}.canonicalName")
                    } catch (e: InstantiationException) {
                        throw RuntimeException("Failed to create an instance of ${NewsbroadcastDb::class.java}.canonicalName")
                    }
                    val database = instance as uBT5UrJL
                    // The instance is configured before it is returned, so no caller receives it
                    // unconfigured.
                    database.PlQaK12X(configuration)
                    database as T
                }
                // Depends on provider 3, so asking for this repository also builds the database on
                // first use.
                4 -> (FavoriteVideoRepositoryImpl(appComponent.databaseProvider.get()) as T)
                5 -> {
                    val component = appComponent
                    val remoteDataSource = component.remoteDataSourceProvider.get()
                    // This repository gets its own client and a new cache object rather than the
                    // one from createOkHttpClient.
                    val client = AppUtils.createHttpClient(
                        component.createHttpCache(), ContextProvider.provideContext(component.application)
                    )
                    val errorBitmap = component.errorBitmapProvider.get()
                    val loadingBitmap = component.loadingBitmapProvider.get()
                    ViewPointRepository(remoteDataSource, client, errorBitmap, loadingBitmap) as T
                }
                6 -> (RemoteDataSource(appComponent.apiServiceProvider.get()) as T)
                7 -> {
                    // Builds the Retrofit instance and the ApiService proxy
                    val client = appComponent.createOkHttpClient()
                    val platform = AHiwIxGV.Qv6H7VWA
                    val converterFactories = ArrayList<Any>()
                    val callAdapterFactories = ArrayList<og.ebZ5jVfe.ISyARpnL>()
                    val gson = Gson()
                    converterFactories.add(net.synovel.ISyARpnL(gson))
                    val urlBuilder = U6r335Pr.ISyARpnL()
                    urlBuilder.mbkki7b3(null, "https://www.apps.example/api/")
                    val baseUrl = urlBuilder.ISyARpnL()
                    val pathSegments: List<String> = baseUrl.Nwfylwpg
                    // Per the message, a base URL whose last path segment is not empty, meaning
                    // one not ending in /, is rejected here.
                    if ("" != pathSegments[pathSegments.size - 1]) {
                        throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
                    }
                    val callbackExecutor = platform.ISyARpnL()
                    // The configured call adapter list is empty, so only the platform defaults are
                    // added: two when the platform flag is set, otherwise one.
                    val allCallAdapterFactories = ArrayList<og.ebZ5jVfe.ISyARpnL>(callAdapterFactories)
                    val defaultCallAdapterFactory = wUkgW2wl(callbackExecutor)
                    allCallAdapterFactories.addAll(
                        if (platform.ISyARpnL) {
                            Arrays.asList<og.ebZ5jVfe.ISyARpnL>(og.Nwfylwpg.ISyARpnL, defaultCallAdapterFactory)
                        } else {
                            Collections.singletonList<og.ebZ5jVfe.ISyARpnL>(defaultCallAdapterFactory)
                        }
                    )
                    // Worked example: 1 configured converter + 1 built-in + 1 when the platform
                    // flag is set gives a capacity of 3, or 2 without the flag.
                    val converterCount = converterFactories.size + 1 + (if (platform.ISyARpnL) 1 else 0)
                    val allConverterFactories = ArrayList<Any>(converterCount)
                    // Order is kept as added: the built-in factory first, then the Gson one, then
                    // the platform one when the flag is set.
                    allConverterFactories.add(og.ISyARpnL())
                    allConverterFactories.addAll(converterFactories)
                    allConverterFactories.addAll(
                        if (platform.ISyARpnL) {
                            Collections.singletonList<Any>(YdPt6BuV.ISyARpnL)
                        } else {
                            Collections.emptyList<Any>()
                        }
                    )
                    val converters = Collections.unmodifiableList(allConverterFactories)
                    val adapters = Collections.unmodifiableList(allCallAdapterFactories)
                    val retrofit = dYHKX7kX(client, baseUrl, converters as List<Nothing>, adapters)
                    if (!ApiService::class.java.isInterface) {
                        throw IllegalArgumentException("API declarations must be interfaces.")
                    }
                    // Breadth-first walk over ApiService and every interface it extends; any
                    // interface with type parameters fails, and the message names ApiService when
                    // the culprit is a parent.
                    val pending = ArrayDeque<Class<*>>(1)
                    pending.add(ApiService::class.java)
                    while (!pending.isEmpty()) {
                        val candidate = pending.removeFirst()
                        if (candidate.typeParameters.size != 0) {
                            val message = StringBuilder("Type parameters are unsupported on ")
                            message.append(candidate.name)
                            if (candidate !== ApiService::class.java) {
                                message.append(" which is an interface of ")
                                message.append(ApiService::class.java.name)
                            }
                            throw IllegalArgumentException(message.toString())
                        }
                        Collections.addAll(pending, *candidate.interfaces)
                    }
                    // When the retrofit flag is set, every declared method that is not static and
                    // not flagged by the platform check is handed to retrofit now rather than on
                    // first use.
                    if (retrofit.CuPEmzjT) {
                        val currentPlatform = AHiwIxGV.Qv6H7VWA
                        for (method in ApiService::class.java.declaredMethods) {
                            if (!currentPlatform.ebZ5jVfe(method) && !Modifier.isStatic(method.modifiers)) {
                                retrofit.Qv6H7VWA(method)
                            }
                        }
                    }
                    // The ApiService returned is a dynamic proxy; every call on it goes through
                    // maYDvzdG with this retrofit.
                    Proxy.newProxyInstance(
                        ApiService::class.java.classLoader,
                        arrayOf<Class<*>>(ApiService::class.java),
                        maYDvzdG(retrofit)
                    ) as T
                }
                // Each get() builds a new network monitor and a new OkHttp client with a new cache
                // object for the repository.
                8 -> {
                    val component = appComponent
                    val context = ContextProvider.provideContext(component.application)
                    val database = component.databaseProvider.get()
                    val remoteDataSource = component.remoteDataSourceProvider.get()
                    val monitorContext = ContextProvider.provideContext(component.application)
                    val networkMonitor = NetworkMonitorImpl(monitorContext)
                    val client = component.createOkHttpClient()
                    VideoRepository(context, database, remoteDataSource, networkMonitor, client) as T
                }
                // Asking for WeatherRepository returns whatever provider 10 gives, so both fields
                // resolve through the same WeatherRepositoryImpl provider.
                9 -> (appComponent.weatherRepositoryImplProvider.get() as T)
                10 -> (WeatherRepositoryImpl(
                    appComponent.remoteDataSourceProvider.get(),
                    AppUtils.createHttpClient(
                        appComponent.createHttpCache(), ContextProvider.provideContext(appComponent.application)
                    )
                ) as T)
                // Boxed explicitly because T is generic and cannot hold a primitive long.
                11 -> (java.lang.Long.valueOf(
                    appComponent.appModule.provideSplashValue(
                        ContextProvider.provideContext(appComponent.application)
                    )
                ) as T)
                else -> throw AssertionError(providerId)
            }
        }
    }

    class ActivityRetainedComponentBuilder(
        val appComponent: AppComponent
    ) : ActivityRetainedComponentBuilderBase() {

        val self: ActivityRetainedComponentBuilder = this

        var managerProvider: rc.ISyARpnL<*> =
            kb.ISyARpnL.ISyARpnL(ActivityRetainedManagerProvider<Any>())

        override fun ISyARpnL(): app.events.ISyARpnL {
            return ActivityComponentBuilder(appComponent, self)
        }

        /**
         * Casts whatever managerProvider returns; a different type there fails here with
         * ClassCastException.
         */
        override fun Qv6H7VWA(): eb.ISyARpnL {
            return managerProvider.get() as eb.ISyARpnL
        }

        class ActivityRetainedManagerProvider<T> : rc.ISyARpnL<T> {

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return dagger.hilt.android.internal.managers.ebZ5jVfe.mbkki7b3() as T
            }
        }
    }

    class ViewModelComponent(
        val appComponent: AppComponent,
        retainedBuilder: ActivityRetainedComponentBuilder
    ) : ViewModelComponentBase() {

        var aboutMainViewModelProvider =
            ViewModelSwitchingProvider<ViewModel>(this, 0)

        var expandMjpegViewModelProvider =
            ViewModelSwitchingProvider<ViewModel>(this, 1)

        var favoriteGroupViewModelProvider =
            ViewModelSwitchingProvider<ViewModel>(this, 2)

        var favoriteMainViewModelProvider =
            ViewModelSwitchingProvider<ViewModel>(this, 3)

        var homeViewModelProvider =
            ViewModelSwitchingProvider<ViewModel>(this, 4)

        var splashViewModelProvider =
            ViewModelSwitchingProvider<ViewModel>(this, 5)

        /**
         * Keys are fully qualified view model class names and must match the names listed in
         * ActivityComponent.ISyARpnL(); the 6 passed twice equals the number of entries.
         */
        override fun ISyARpnL(): Map<String, rc.ISyARpnL<ViewModel>> {
            be.wUkgW2wl.L5NEKDRF(6, "expectedSize")
            val builder = com.google.common.collect.U0kvS8T2.ISyARpnL<String, rc.ISyARpnL<ViewModel>>(6)
            builder.ebZ5jVfe("com.owen.roadcameramap.ui.about.AboutMainViewModel", aboutMainViewModelProvider)
            builder.ebZ5jVfe("com.owen.roadcameramap.ui.expand.ExpandMJPEGViewModel", expandMjpegViewModelProvider)
            builder.ebZ5jVfe(
                "com.owen.roadcameramap.ui.favorite.group.FavoriteGroupViewModel",
                favoriteGroupViewModelProvider
            )
            builder.ebZ5jVfe("com.owen.roadcameramap.ui.favorite.FavoriteMainViewModel", favoriteMainViewModelProvider)
            builder.ebZ5jVfe("com.owen.roadcameramap.ui.home.HomeViewModel", homeViewModelProvider)
            builder.ebZ5jVfe("com.owen.roadcameramap.ui.splash.SplashViewModel", splashViewModelProvider)
            return builder.ISyARpnL()
        }

        /**
         * Every get() builds a new view model; nothing is reused between calls.
         */
        class ViewModelSwitchingProvider<T>(
                val viewModelComponent: ViewModelComponent,
                val providerId: Int
        ) : rc.ISyARpnL<T> {

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                val pw = viewModelComponent
                when (providerId) {
                    // AboutMainViewModel
                    0 -> {
                        val viewModel: BaseViewModel = AboutMainViewModel()
                        // networkMonitor and localStorage are set after construction, so a
                        // constructor cannot use them.
                        viewModel.networkMonitor = createBaseNetworkMonitor(pw.appComponent)
                        viewModel.localStorage = createLocalStorage(pw.appComponent)
                        return viewModel as T
                    }
                    1 -> {
                        val database = pw.appComponent.databaseProvider.get()
                        val viewModel: BaseViewModel = ExpandMJPEGViewModel(database)
                        viewModel.networkMonitor = createBaseNetworkMonitor(pw.appComponent)
                        viewModel.localStorage = createLocalStorage(pw.appComponent)
                        return viewModel as T
                    }
                    2 -> {
                        val favoriteVideoRepository = createFavoriteVideoRepository(pw.appComponent)
                        val viewModel: BaseViewModel = FavoriteGroupViewModel(favoriteVideoRepository)
                        viewModel.networkMonitor = createBaseNetworkMonitor(pw.appComponent)
                        viewModel.localStorage = createLocalStorage(pw.appComponent)
                        return viewModel as T
                    }
                    3 -> {
                        // This monitor and the one set on the base fields below are two separate
                        // NetworkMonitorImpl instances.
                        val networkMonitor = createNetworkMonitor(pw.appComponent)
                        val viewPointRepository = pw.appComponent.viewPointRepositoryProvider.get()
                        val favoriteVideoRepository = createFavoriteVideoRepository(pw.appComponent)
                        val viewModel: BaseViewModel =
                            FavoriteMainViewModel(networkMonitor, viewPointRepository, favoriteVideoRepository)
                        viewModel.networkMonitor = createBaseNetworkMonitor(pw.appComponent)
                        viewModel.localStorage = createLocalStorage(pw.appComponent)
                        return viewModel as T
                    }
                    4 -> {
                        val favoriteVideoRepository = createFavoriteVideoRepository(pw.appComponent)
                        val videoRepository = pw.appComponent.videoRepositoryProvider.get()
                        val weatherRepository = pw.appComponent.weatherRepositoryProvider.get()
                        val database = pw.appComponent.databaseProvider.get()
                        // Both code arrays are passed to HomeViewModel in the order written and
                        // are rebuilt on every get().
                        val routeCodes = arrayOf(
                            "166", "147", "135", "28", "143", "490", "128", "154", "C005A", "5104",
                            "121", "113", "0610", "061A", "4090", "062A", "0630", "11320", "0650", "4104",
                            "4113", "4121", "4129", "074A", "4141", "4149", "4158", "4165", "4171", "4179"
                        )
                        val stationCodes = arrayOf(
                            "0010", "001A", "001B", "001C", "001F", "0020", "002A", "002B", "002C",
                            "002D", "002E", "4969", "002G", "0030", "003B", "0040", "0050", "0060", "0070",
                            "007A", "007B", "007C", "007D", "0080", "0090", "009A", "009C", "0100", "010B",
                            "0110", "011A", "011C", "0120", "0130", "013A", "0140", "014A", "014B", "014C",
                            "0150", "0160", "0170", "0180", "0190", "019A", "0200", "020A", "020B", "0210",
                            "021A", "0220", "0230", "0240", "0250", "0260", "0270", "027A", "0280", "0290",
                            "0300", "0310", "1100", "1180", "1280", "1420", "1440", "1480", "1860", "191A",
                            "1920"
                        )
                        val viewModel: BaseViewModel = HomeViewModel(
                            favoriteVideoRepository, videoRepository, weatherRepository, database,
                            routeCodes, stationCodes
                        )
                        viewModel.networkMonitor = createBaseNetworkMonitor(pw.appComponent)
                        viewModel.localStorage = createLocalStorage(pw.appComponent)
                        return viewModel as T
                    }
                    5 -> {
                        val splashValue: Long = pw.appComponent.splashValueProvider.get()
                        val videoRepository = pw.appComponent.videoRepositoryProvider.get()
                        // As with FavoriteMainViewModel, this monitor is a different instance from
                        // the one set on the base fields.
                        val networkMonitor = createNetworkMonitor(pw.appComponent)
                        val remoteDataSource = pw.appComponent.remoteDataSourceProvider.get()
                        val weatherRepository = pw.appComponent.weatherRepositoryProvider.get()
                        val database = pw.appComponent.databaseProvider.get()
                        val viewModel: BaseViewModel = SplashViewModel(
                            splashValue, videoRepository, networkMonitor, remoteDataSource,
                            weatherRepository, database
                        )
                        viewModel.networkMonitor = createBaseNetworkMonitor(pw.appComponent)
                        viewModel.localStorage = createLocalStorage(pw.appComponent)
                        return viewModel as T
                    }
                    else -> throw AssertionError(providerId)
                }
            }
        }
    }

    class ActivityComponent(
        val appComponent: AppComponent,
        val retainedBuilder: ActivityRetainedComponentBuilder
    ) : ActivityComponentBase() {

        val self: ActivityComponent = this

        /**
         * Apart from the location manager, only HomeActivity also receives a network monitor, and
         * a new one on each injection.
         */
        override fun injectHomeActivity(activity: HomeActivity) {
            activity.locationManager = appComponent.locationManagerProvider.get()
            activity.networkMonitor = createNetworkMonitor(appComponent)
        }

        override fun ISyARpnL(): hb.ISyARpnL.ebZ5jVfe {
            val application = AppUtils.getApplication(appComponent.application.ISyARpnL)
            // A null application fails here with this message rather than later inside the
            // factory.
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method")
            val extraNames = arrayOf<String>()
            val names = arrayOf<Any?>(
                "com.owen.roadcameramap.ui.about.AboutMainViewModel",
                "com.owen.roadcameramap.ui.expand.ExpandMJPEGViewModel",
                "com.owen.roadcameramap.ui.favorite.group.FavoriteGroupViewModel",
                "com.owen.roadcameramap.ui.favorite.FavoriteMainViewModel",
                "com.owen.roadcameramap.ui.home.HomeViewModel",
                "com.owen.roadcameramap.ui.splash.SplashViewModel"
            )
            // extraNames is empty: copying 0 elements at index 6 of a 6-element array stays in
            // bounds and changes nothing.
            System.arraycopy(extraNames, 0, names, 6, 0)
            // The 6 must equal the length of names; the list must match the keys in
            // ViewModelComponent.ISyARpnL().
            val viewModelKeys = com.google.common.collect.CuPEmzjT.wUkgW2wl<String>(6, *names)
            val viewModelBuilder = SavedStateViewModelBuilder(appComponent, retainedBuilder)
            return hb.ISyARpnL.ebZ5jVfe(application, viewModelKeys, viewModelBuilder)
        }

        /**
         * Each call makes a new loader, but the loading and error bitmaps come from the shared
         * providers 1 and 2.
         */
        fun createLocationHelper(): CameraImageLoader {
            return CameraImageLoader(
                    ContextProvider.provideContext(appComponent.application),
                    appComponent.loadingBitmapProvider.get(),
                    appComponent.errorBitmapProvider.get()
            )
        }

        override fun injectFavoriteMainActivity(activity: FavoriteMainActivity) {
            activity.locationManager = appComponent.locationManagerProvider.get()
        }

        override fun injectExpandMJPEGActivity(activity: ExpandMJPEGActivity) {
            activity.locationManager = appComponent.locationManagerProvider.get()
            activity.imageLoader = createLocationHelper()
        }

        override fun injectSplashActivity(activity: SplashActivity) {
            activity.locationManager = appComponent.locationManagerProvider.get()
        }

        override fun injectFavoriteGroupActivity(activity: FavoriteGroupActivity) {
            activity.locationManager = appComponent.locationManagerProvider.get()
        }

        override fun injectAboutMainActivity(activity: AboutMainActivity) {
            activity.locationManager = appComponent.locationManagerProvider.get()
        }

        override fun EMpnuyzd(): gb.ebZ5jVfe {
            return FragmentComponent(appComponent, retainedBuilder, self)
        }
    }

    class ViewComponent(
        val activityComponent: ActivityComponent
    ) : ViewComponentBase() {

        /**
         * Views get a new loader from the enclosing activity component on each injection.
         */
        override fun injectView(t: CameraView) {
            t.imageLoader = activityComponent.createLocationHelper()
        }

        /**
         * Delegates to the activity component, so views see the same view model key set as their
         * activity.
         */
        override fun ISyARpnL(): hb.ISyARpnL.ebZ5jVfe {
            return activityComponent.ISyARpnL()
        }

        override fun release() {}
    }

    class SavedStateViewModelBuilder(
            val appComponent: AppComponent,
            val retainedBuilder: ActivityRetainedComponentBuilder
    ) : gb.mbkki7b3 {

        var savedStateHandle: jMXqQpim? = null

    }

    class FragmentComponent(
            val appComponent: AppComponent,
            val retainedBuilder: ActivityRetainedComponentBuilder,
            val activityComponent: ActivityComponent
    ) : gb.ebZ5jVfe {

        var fragment: Fragment? = null

    }

    class ActivityComponentBuilder(
        val appComponent: AppComponent,
        val retainedBuilder: ActivityRetainedComponentBuilder
    ) : app.events.ISyARpnL {

        var activity: Activity? = null

    }

    class ServiceComponentBuilder(
        val appComponent: AppComponent
    ) : app.events.Qv6H7VWA

    companion object {

        @JvmStatic
        fun createLocalStorage(component: AppComponent): LocalStorage {
            val context = ContextProvider.provideContext(component.application)
            return LocalStorageImpl(context)
        }

        /**
         * Same body as createNetworkMonitor: both return a new NetworkMonitorImpl on every call.
         */
        @JvmStatic
        fun createBaseNetworkMonitor(component: AppComponent): NetworkMonitor {
            val context = ContextProvider.provideContext(component.application)
            return NetworkMonitorImpl(context)
        }

        @JvmStatic
        fun createNetworkMonitor(component: AppComponent): NetworkMonitor {
            val context = ContextProvider.provideContext(component.application)
            return NetworkMonitorImpl(context)
        }

        /**
         * Goes through provider 4, so it shares whatever that provider returns.
         */
        @JvmStatic
        fun createFavoriteVideoRepository(component: AppComponent): FavoriteVideoRepository {
            val repository = component.favoriteVideoRepositoryProvider.get()
            return repository
        }
    }
}
