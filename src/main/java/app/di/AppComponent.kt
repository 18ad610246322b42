/*
 * Builds and hands out the app's object graph for Hilt: AppComponent keeps one lazily created,
 * cached instance for each application-wide type. The nested components and builders wire
 * activities, views, fragments and view models to those instances. Each application-scoped field
 * wraps a SwitchingProvider in DoubleCheck, so the first get() runs the matching branch and later
 * calls return the same object. Branches pull their own dependencies through the other fields; for
 * example, the stream repository pulls the remote data source, which pulls the API service, which
 * pulls a new OkHttp client over the shared cache. Activity, view model, view and fragment
 * components are made fresh per request and read the singletons from the AppComponent they carry,
 * while preferences, resource providers, MJPEG controllers and view models are built anew each
 * time they are asked for.
 */
package app.di

import android.app.Activity
import android.app.Service
import app.playback.ui.MjpegVideoDialog
import dagger.hilt.android.components.ServiceComponent
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.core.content.ContextCompat
import app.api.ApiService
import app.base2.AppViewModel
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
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
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder as HiltActivityComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder as HiltServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import module.AppInterceptor
import module.AppModule
import preference.BasePreferences
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import remote.RemoteDataSource
import app.video.repository.FavoriteVideoRepository
import app.video.repository.VideoRepository
import app.video.repository.VideoStreamRepository
import app.video.repository.WeatherRepository
import resource.ResourceProvider
import util.AppUtils
import app.location.MjpegController
import widget.CameraView

/**
 * Takes the application context module and the app module; every provider below resolves its
 * Context through the first, and the migrations and version code come from the second.
 */
class AppComponent(
    val application: ApplicationContextModule,
    val appModule: AppModule
) : AppComponentBase() {

    /**
     * Handed to the service and retained builders so they reach this component's cached providers.
     */
    val self: AppComponent = this

    /**
     * Fields only wrap providers and nothing is built until get(), so declaration order need not
     * follow dependency order; id 7 is declared before ids 6 and 5, which use it. The number picks
     * the branch in SwitchingProvider.get() and must match the field's type, because the cast
     * there is unchecked.
     */
    var locationManagerProvider: Provider<LocationManager> =
        DoubleCheck.provider(SwitchingProvider<LocationManager>(this, 0))

    /**
     * Loading and error bitmaps are drawn once, and the same two Bitmap objects reach every stream
     * repository and MJPEG controller.
     */
    var loadingBitmapProvider: Provider<Bitmap> =
        DoubleCheck.provider(SwitchingProvider<Bitmap>(this, 1))

    var errorBitmapProvider: Provider<Bitmap> =
        DoubleCheck.provider(SwitchingProvider<Bitmap>(this, 2))

    /**
     * One database instance per component, shared by the favorite repository, the video repository
     * and the home, splash and expand view models.
     */
    var databaseProvider: Provider<NewsbroadcastDb> =
        DoubleCheck.provider(SwitchingProvider<NewsbroadcastDb>(this, 3))

    var favoriteVideoRepositoryProvider: Provider<FavoriteVideoRepository> =
        DoubleCheck.provider(SwitchingProvider<FavoriteVideoRepository>(this, 4))

    var apiServiceProvider: Provider<ApiService> =
        DoubleCheck.provider(SwitchingProvider<ApiService>(this, 7))

    var remoteDataSourceProvider: Provider<RemoteDataSource> =
        DoubleCheck.provider(SwitchingProvider<RemoteDataSource>(this, 6))

    var videoStreamRepositoryProvider: Provider<VideoStreamRepository> =
        DoubleCheck.provider(SwitchingProvider<VideoStreamRepository>(this, 5))

    var videoRepositoryProvider: Provider<VideoRepository> =
        DoubleCheck.provider(SwitchingProvider<VideoRepository>(this, 8))

    /**
     * Branch 10 builds the repository and branch 9 only forwards to this field, so both fields end
     * up holding one instance.
     */
    var weatherRepositoryImplProvider: Provider<WeatherRepository> =
        DoubleCheck.provider(SwitchingProvider<WeatherRepository>(this, 10))

    var weatherRepositoryProvider: Provider<WeatherRepository> =
        DoubleCheck.provider(SwitchingProvider<WeatherRepository>(this, 9))

    /**
     * Read once from appModule and then cached as a boxed Long.
     */
    var versionCodeProvider: Provider<Long> =
        DoubleCheck.provider(SwitchingProvider<Long>(this, 11))

    /**
     * Each call returns a new client over the one HTTP cache; the three timeouts are all set to 25.
     */
    fun createOkHttpClient(): OkHttpClient {
        // createHttpCache returns the shared cache, so every client built here reads and writes
        // one Cache object over cacheDir.
        val cache = createHttpCache()
        val builder = OkHttpClient.Builder()
        // Connect, read and write timeouts of 25 seconds
        builder.connectTimeout(25L, TimeUnit.SECONDS)
        builder.readTimeout(25L, TimeUnit.SECONDS)
        builder.writeTimeout(25L, TimeUnit.SECONDS)
        // Each client gets its own AppInterceptor, added as an application interceptor, so it runs
        // before OkHttp consults the cache.
        val interceptor = AppInterceptor()
        builder.addInterceptor(interceptor)
        builder.cache(cache)
        return builder.build()
    }

    override fun onInject() {
    }

    /**
     * Set lazily by createHttpCache and never reset; reads and writes happen only under that
     * method's lock.
     */
    private var httpCache: Cache? = null

    /**
     * The one cache object over cacheDir, built on the first call, so every client made here or in
     * SwitchingProvider shares it.
     */
    @Synchronized
    fun createHttpCache(): Cache {
        // Every call after the first returns the existing cache; @Synchronized stops two first
        // callers from each creating a Cache over the same directory.
        httpCache?.let { return it }
        val cacheDir = ApplicationContextModule_ProvideContextFactory.provideContext(application).cacheDir
        // Size limit is 10L * 1024 * 1024 = 10,485,760 bytes; the Long literal keeps the product
        // in Long.
        return Cache(cacheDir, 10L * 1024 * 1024).also { httpCache = it }
    }

    /**
     * Each call returns a new builder bound to this component.
     */
    override fun serviceComponentBuilder(): HiltServiceComponentBuilder {
        return ServiceComponentBuilder(self)
    }

    /**
     * Each call returns a new retained builder, and each builder has its own retained lifecycle.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return ActivityRetainedComponentBuilder(self)
    }

    /**
     * One Provider class serves every app-scoped type, with providerId choosing the branch in
     * get(). On its own it builds a new object on every get(); caching comes only from the
     * DoubleCheck wrapper on each field.
     */
    class SwitchingProvider<T>(
        val appComponent: AppComponent,
        val providerId: Int
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (providerId) {
                0 -> {
                    val component = appComponent
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application)
                    LocationManager(context) as T
                }
                // Loading placeholder drawn from fixed text against the application context; it is
                // cached by loadingBitmapProvider.
                1 -> {
                    val component = appComponent
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application)
                    AppUtils.createTextBitmap(context, "\u8b80\u53d6\u4e2d\u8acb\u7a0d\u5019...", -1) as T
                }
                // Error placeholder, drawn with the md_red_300 color resolved against the
                // application context.
                2 -> {
                    val component = appComponent
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application)
                    AppUtils.createTextBitmap(
                        context,
                        "\u7121\u6cd5\u9023\u7dda\uff0c\u8acb\u5617\u8a66\u5176\u4ed6",
                        ContextCompat.getColor(context, R.color.md_red_300)
                    ) as T
                }
                3 -> {
                    // Builds the Room database for NewsbroadcastDb
                    val component = appComponent
                    val module = component.appModule
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application)
                    if ("roadcameramap.db".isBlank()) {
                        throw IllegalArgumentException(
                            "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                        )
                    }
                    // Collects every start and end version of the three migrations from appModule
                    // and checks that none appears in migrationsNotRequiredFrom before Room is
                    // built.
                    val migrationsNotRequiredFrom = LinkedHashSet<Int>()
                    val migrations = arrayOf(module.migration1, module.migration2, module.migration3)
                    val migrationVersions = HashSet<Int>()
                    for (index in 0 until 3) {
                        val migration = migrations[index]
                        migrationVersions.add(migration.startVersion)
                        migrationVersions.add(migration.endVersion)
                    }
                    for (version in migrationVersions) {
                        if (migrationsNotRequiredFrom.contains(version)) {
                            throw IllegalArgumentException(
                                "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: $version"
                            )
                        }
                    }
                    // Registers the three migrations. When Room opens a file at an older schema
                    // version it runs them in sequence, and it throws when no path from that
                    // version exists.
                    Room.databaseBuilder(context, NewsbroadcastDb::class.java, "roadcameramap.db")
                        .addMigrations(*migrations)
                        .build() as T
                }
                // Takes the cached database, so the favorite repository and every view model use
                // one NewsbroadcastDb.
                4 -> (FavoriteVideoRepository(appComponent.databaseProvider.get()) as T)
                5 -> {
                    val component = appComponent
                    // On first use, resolving the remote data source here also builds the API
                    // service and its client.
                    val remoteDataSource = component.remoteDataSourceProvider.get()
                    // This repository gets its own client, over the same cache, rather than the
                    // one from createOkHttpClient.
                    val client = AppUtils.createHttpClient(
                        component.createHttpCache(), ApplicationContextModule_ProvideContextFactory.provideContext(component.application)
                    )
                    // These are the same bitmap objects MjpegController receives, since both read
                    // the cached providers.
                    val errorBitmap = component.errorBitmapProvider.get()
                    val loadingBitmap = component.loadingBitmapProvider.get()
                    VideoStreamRepository(remoteDataSource, client, errorBitmap, loadingBitmap) as T
                }
                6 -> (RemoteDataSource(appComponent.apiServiceProvider.get()) as T)
                7 -> {
                    // Builds the Retrofit instance and the ApiService proxy
                    val client = appComponent.createOkHttpClient()
                    val converterFactories = ArrayList<Converter.Factory>()
                    val gson = Gson()
                    converterFactories.add(net.synovel.GsonConverterFactory(gson))
                    // The roadcameramap.api.url system property can replace the base URL;
                    // toHttpUrl throws IllegalArgumentException if the value is not a valid http
                    // or https URL.
                    val baseUrl = System.getProperty("roadcameramap.api.url", "https://www.apps.example/api/")!!.toHttpUrl()
                    val pathSegments: List<String> = baseUrl.pathSegments
                    // A path of /api/ gives segments [api, ""] and passes, while /api gives [api]
                    // and throws. Without the trailing slash, relative endpoint paths would
                    // resolve over the last segment instead of under it.
                    if ("" != pathSegments[pathSegments.size - 1]) {
                        throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
                    }
                    // Retrofit can build proxies only for interfaces.
                    if (!ApiService::class.java.isInterface) {
                        throw IllegalArgumentException("API declarations must be interfaces.")
                    }
                    // Walks ApiService and all its superinterfaces breadth first. The first one
                    // with type parameters stops the build, with a message naming it and, if it is
                    // a parent, ApiService as well.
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
                    // Retrofit tries converter factories in the order they were added; Gson is the
                    // only one here.
                    val builder = Retrofit.Builder().client(client).baseUrl(baseUrl)
                    converterFactories.forEach { builder.addConverterFactory(it) }
                    // create returns a proxy whose methods become HTTP calls against baseUrl
                    // through the client built above.
                    builder.build().create(ApiService::class.java) as T
                }
                // Each get() builds a new preference model and a new OkHttp client over the one
                // cache for the repository.
                8 -> {
                    val component = appComponent
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application)
                    // The database and remote data source are the cached ones; only the
                    // preferences and the client are new.
                    val database = component.databaseProvider.get()
                    val remoteDataSource = component.remoteDataSourceProvider.get()
                    val preferencesContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.application)
                    val preferences = BasePreferences(preferencesContext)
                    val client = component.createOkHttpClient()
                    VideoRepository(context, database, remoteDataSource, preferences, client) as T
                }
                // Asking for WeatherRepository returns whatever provider 10 gives, so both fields
                // resolve through the same WeatherRepository provider.
                9 -> (appComponent.weatherRepositoryImplProvider.get() as T)
                // Gets a client from AppUtils.createHttpClient over the shared cache, the same
                // kind branch 5 uses, not the Retrofit client.
                10 -> (WeatherRepository(
                    appComponent.remoteDataSourceProvider.get(),
                    AppUtils.createHttpClient(
                        appComponent.createHttpCache(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.application)
                    )
                ) as T)
                // The version code from appModule is boxed so the Provider<Long> field can hold
                // it.
                11 -> (java.lang.Long.valueOf(
                    appComponent.appModule.provideVersionCode(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.application)
                    )
                ) as T)
                else -> throw AssertionError(providerId)
            }
        }
    }

    /**
     * Made anew by retainedComponentBuilder(). Its managerProvider gives one lifecycle object per
     * builder, and the activity components it creates carry the builder along.
     */
    class ActivityRetainedComponentBuilder(
        val appComponent: AppComponent
    ) : ActivityRetainedComponentBuilderBase() {

        val self: ActivityRetainedComponentBuilder = this

        /**
         * DoubleCheck makes getActivityRetainedLifecycle return the same lifecycle object on every
         * call for this builder.
         */
        var managerProvider: Provider<*> =
            DoubleCheck.provider(ActivityRetainedManagerProvider<Any>())

        override fun activityComponentBuilder(): HiltActivityComponentBuilder {
            return ActivityComponentBuilder(appComponent, self)
        }

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
            // The wrapped provider only ever returns the manager's lifecycle, so casting from
            // Provider<*> holds.
            return managerProvider.get() as ActivityRetainedLifecycle
        }

        /**
         * Creates a new lifecycle on each get(); only the DoubleCheck around it makes the instance
         * single.
         */
        class ActivityRetainedManagerProvider<T> : Provider<T> {

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as T
            }
        }
    }

    /**
     * Made by SavedStateViewModelBuilder.build() for each view model request. Its providers are
     * not cached, so each get() builds a new view model, while the repositories and database
     * inside come from the AppComponent singletons.
     */
    class ViewModelComponent(
        val appComponent: AppComponent,
        retainedBuilder: ActivityRetainedComponentBuilder
    ) : ViewModelComponentBase() {

        /**
         * Each id picks a branch in ViewModelSwitchingProvider.get(). Every provider is typed as
         * ViewModel so it fits the map's value type.
         */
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
         * ActivityComponent.getHiltInternalFactoryFactory(); the 6 equals the number of entries.
         */
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
            // Guava's builder throws on build() if the same key is put twice, so each name may
            // appear only once.
            val builder = ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(6)
            builder.put("com.owen.roadcameramap.ui.about.AboutMainViewModel", aboutMainViewModelProvider)
            builder.put("com.owen.roadcameramap.ui.expand.ExpandMJPEGViewModel", expandMjpegViewModelProvider)
            builder.put(
                "com.owen.roadcameramap.ui.favorite.group.FavoriteGroupViewModel",
                favoriteGroupViewModelProvider
            )
            builder.put("com.owen.roadcameramap.ui.favorite.FavoriteMainViewModel", favoriteMainViewModelProvider)
            builder.put("com.owen.roadcameramap.ui.home.HomeViewModel", homeViewModelProvider)
            builder.put("com.owen.roadcameramap.ui.splash.SplashViewModel", splashViewModelProvider)
            return builder.build()
        }

        /**
         * Every branch builds its view model and then fills mBasePref and mResourceProvider with
         * new objects. A new branch that skipped those two assignments would leave the fields as
         * the constructor left them.
         */
        class ViewModelSwitchingProvider<T>(
                val viewModelComponent: ViewModelComponent,
                val providerId: Int
        ) : Provider<T> {

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                val component = viewModelComponent
                when (providerId) {
                    // AboutMainViewModel
                    0 -> {
                        val viewModel: AppViewModel = AboutMainViewModel()
                        // mBasePref and mResourceProvider are set after construction, so a
                        // constructor cannot use them.
                        viewModel.mBasePref = createBasePreferences(component.appComponent)
                        viewModel.mResourceProvider = createResourceProvider(component.appComponent)
                        return viewModel as T
                    }
                    1 -> {
                        // Passes the shared database itself rather than a repository.
                        val database = component.appComponent.databaseProvider.get()
                        val viewModel: AppViewModel = ExpandMJPEGViewModel(database)
                        viewModel.mBasePref = createBasePreferences(component.appComponent)
                        viewModel.mResourceProvider = createResourceProvider(component.appComponent)
                        return viewModel as T
                    }
                    2 -> {
                        // The app-wide cached repository, reached through the companion helper.
                        val favoriteVideoRepository = createFavoriteVideoRepository(component.appComponent)
                        val viewModel: AppViewModel = FavoriteGroupViewModel(favoriteVideoRepository)
                        viewModel.mBasePref = createBasePreferences(component.appComponent)
                        viewModel.mResourceProvider = createResourceProvider(component.appComponent)
                        return viewModel as T
                    }
                    3 -> {
                        // These preferences and the ones set on the base fields below are two separate
                        // BasePreferences instances.
                        val preferences = createBasePreferences(component.appComponent)
                        val videoStreamRepository = component.appComponent.videoStreamRepositoryProvider.get()
                        val favoriteVideoRepository = createFavoriteVideoRepository(component.appComponent)
                        val viewModel: AppViewModel =
                            FavoriteMainViewModel(preferences, videoStreamRepository, favoriteVideoRepository)
                        viewModel.mBasePref = createBasePreferences(component.appComponent)
                        viewModel.mResourceProvider = createResourceProvider(component.appComponent)
                        return viewModel as T
                    }
                    4 -> {
                        val favoriteVideoRepository = createFavoriteVideoRepository(component.appComponent)
                        val videoRepository = component.appComponent.videoRepositoryProvider.get()
                        val weatherRepository = component.appComponent.weatherRepositoryProvider.get()
                        val database = component.appComponent.databaseProvider.get()
                        // The 30 route codes and 70 station codes go to HomeViewModel as they are.
                        // New arrays are made on each get(), so one view model changing its array
                        // cannot affect another.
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
                        val viewModel: AppViewModel = HomeViewModel(
                            favoriteVideoRepository, videoRepository, weatherRepository, database,
                            routeCodes, stationCodes
                        )
                        viewModel.mBasePref = createBasePreferences(component.appComponent)
                        viewModel.mResourceProvider = createResourceProvider(component.appComponent)
                        return viewModel as T
                    }
                    5 -> {
                        // The cached version code, read from appModule only once per component.
                        val versionCode: Long = component.appComponent.versionCodeProvider.get()
                        val videoRepository = component.appComponent.videoRepositoryProvider.get()
                        // As with FavoriteMainViewModel, these preferences are a different instance from
                        // the one set on the base fields.
                        val preferences = createBasePreferences(component.appComponent)
                        val remoteDataSource = component.appComponent.remoteDataSourceProvider.get()
                        val weatherRepository = component.appComponent.weatherRepositoryProvider.get()
                        val database = component.appComponent.databaseProvider.get()
                        val viewModel: AppViewModel = SplashViewModel(
                            versionCode, videoRepository, preferences, remoteDataSource,
                            weatherRepository, database
                        )
                        viewModel.mBasePref = createBasePreferences(component.appComponent)
                        viewModel.mResourceProvider = createResourceProvider(component.appComponent)
                        return viewModel as T
                    }
                    else -> throw AssertionError(providerId)
                }
            }
        }
    }

    /**
     * Made fresh by ActivityComponentBuilder.build(). Its inject methods copy app singletons and
     * new helper objects into activity fields.
     */
    class ActivityComponent(
        val appComponent: AppComponent,
        val retainedBuilder: ActivityRetainedComponentBuilder
    ) : ActivityComponentBase() {

        val self: ActivityComponent = this

        /**
         * Apart from the location manager, only HomeActivity also receives a preference model, and
         * a new one on each injection.
         */
        override fun injectHomeActivity(activity: HomeActivity) {
            // The app-wide cached instance, so every activity shares one LocationManager.
            activity.locationManager = appComponent.locationManagerProvider.get()
            activity.prefModel = createBasePreferences(appComponent)
        }

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            // requireNonNull throws NullPointerException with this message if the module yields no
            // Application.
            val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.application)
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method")
            val extraNames = arrayOf<String>()
            // Names are typed Any? so the array fits ImmutableSet.copyOf, which throws on a null
            // element; the set is cast to Set<String> afterwards.
            val names = arrayOf<Any?>(
                "com.owen.roadcameramap.ui.about.AboutMainViewModel",
                "com.owen.roadcameramap.ui.expand.ExpandMJPEGViewModel",
                "com.owen.roadcameramap.ui.favorite.group.FavoriteGroupViewModel",
                "com.owen.roadcameramap.ui.favorite.FavoriteMainViewModel",
                "com.owen.roadcameramap.ui.home.HomeViewModel",
                "com.owen.roadcameramap.ui.splash.SplashViewModel"
            )
            System.arraycopy(extraNames, 0, names, 6, 0)
            // The list must match the keys in ViewModelComponent.getHiltViewModelMap().
            val viewModelKeys = ImmutableSet.copyOf(names) as Set<String>
            // The factory uses this builder for view model requests, and each build() gives a new
            // ViewModelComponent.
            val viewModelBuilder = SavedStateViewModelBuilder(appComponent, retainedBuilder)
            // Each call returns a new factory, which serves the class names in viewModelKeys
            // through the view model map.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelBuilder)
        }

        /**
         * Returns a new controller on every call, all drawing with the same two cached bitmaps;
         * ExpandMJPEGActivity, CameraView and MjpegVideoDialog each get one this way.
         */
        fun createMjpegController(): MjpegController {
            return MjpegController(
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.application),
                    appComponent.loadingBitmapProvider.get(),
                    appComponent.errorBitmapProvider.get()
            )
        }

        override fun injectFavoriteMainActivity(activity: FavoriteMainActivity) {
            activity.locationManager = appComponent.locationManagerProvider.get()
        }

        /**
         * Besides the shared location manager, this activity gets its own MJPEG controller.
         */
        override fun injectExpandMJPEGActivity(activity: ExpandMJPEGActivity) {
            activity.locationManager = appComponent.locationManagerProvider.get()
            activity.mMjpegController = createMjpegController()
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

        /**
         * Returns a new FragmentComponent per call, bound to this activity component so fragments
         * get their controllers from it.
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder {
            return FragmentComponent(appComponent, retainedBuilder, self)
        }
    }

    /**
     * Forwards view injection and the view model factory to the activity component it was made
     * for.
     */
    class ViewComponent(
        val activityComponent: ActivityComponent
    ) : ViewComponentBase() {

        override fun injectView(cameraView: CameraView) {
            // Each CameraView gets its own controller.
            cameraView.mMjpegController = activityComponent.createMjpegController()
        }

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            // Delegates, so a view gets a new factory over the same view model names as its
            // activity.
            return activityComponent.getHiltInternalFactoryFactory()
        }

        override fun release() {}
    }

    /**
     * Keeps the handle passed to savedStateHandle() and builds a new ViewModelComponent on each
     * build().
     */
    class SavedStateViewModelBuilder(
            val appComponent: AppComponent,
            val retainedBuilder: ActivityRetainedComponentBuilder
    ) : ViewModelComponentBuilder {

        var savedStateHandle: SavedStateHandle? = null

        override fun savedStateHandle(handle: SavedStateHandle) = apply { savedStateHandle = handle }

        override fun build() = ViewModelComponent(appComponent, retainedBuilder)

    }

    /**
     * Keeps the fragment passed to fragment() and gives MjpegVideoDialog a new controller from its
     * activity component.
     */
    class FragmentComponent(
            val appComponent: AppComponent,
            val retainedBuilder: ActivityRetainedComponentBuilder,
            @JvmField val activityComponent: ActivityComponent
    ) : FragmentComponentBase() {

        @JvmField var fragment: Fragment? = null

        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }

        override fun injectFragment(mjpegVideoDialog: MjpegVideoDialog) {
            mjpegVideoDialog.mMjpegController = activityComponent.createMjpegController()
        }

        override fun getHiltInternalFactoryFactory() = activityComponent.getHiltInternalFactoryFactory()

    }

    /**
     * Keeps the activity passed to activity(); build() returns a new ActivityComponent that shares
     * this app component and retained builder.
     */
    class ActivityComponentBuilder(
        val appComponent: AppComponent,
        val retainedBuilder: ActivityRetainedComponentBuilder
    ) : HiltActivityComponentBuilder {

        var activity: Activity? = null

        override fun activity(activity: Activity) = apply { this.activity = activity }

        override fun build() = ActivityComponent(appComponent, retainedBuilder)

    }

    /**
     * Keeps the service passed to service().
     */
    class ServiceComponentBuilder(
        val appComponent: AppComponent
    ) : HiltServiceComponentBuilder {

        var service: Service? = null

        override fun service(service: Service) = apply { this.service = service }

        override fun build() = object : ServiceComponent {}
    }

    companion object {

        /**
         * Builds a new ResourceProvider over the application context on each call.
         */
        @JvmStatic
        fun createResourceProvider(component: AppComponent): ResourceProvider {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application)
            return ResourceProvider(context)
        }

        @JvmStatic
        fun createBasePreferences(component: AppComponent): BasePreferences {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application)
            return BasePreferences(context)
        }

        /**
         * Unlike the other two helpers, this one returns the cached repository instead of building
         * a new object.
         */
        @JvmStatic
        fun createFavoriteVideoRepository(component: AppComponent): FavoriteVideoRepository {
            return component.favoriteVideoRepositoryProvider.get()
        }
    }
}
