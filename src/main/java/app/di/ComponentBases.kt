/*
 * Declares the abstract bases of the app's Hilt component tree: the singleton AppComponent and its
 * activity-retained, view-model, activity, view and fragment components. Each base joins a Hilt
 * component type with the entry-point interfaces the hilt-android runtime casts to, plus the app's
 * own injector interfaces. The retained, view and fragment bases return themselves from build, so
 * one object serves as both builder and component. ActivityComponentBase forwards the app's
 * injector interfaces and injectBaseActivity to one abstract injection method per activity, which
 * the concrete component implements.
 */
package app.di

import app.favorite.ui.FavoriteMainActivityInjector
import app.home.HomeActivityInjector
import app.home.WeatherHeaderFragmentInjector
import app.playback.ui.FragmentInjector
import app.splash.SplashActivityInjector
import com.owen.roadcameramap.ui.about.AboutMainActivity
import com.owen.roadcameramap.ui.expand.ExpandMJPEGActivity
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity
import com.owen.roadcameramap.ui.favorite.group.FavoriteGroupActivity
import com.owen.roadcameramap.ui.home.HomeActivity
import com.owen.roadcameramap.ui.splash.SplashActivity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import widget.CameraView

/**
 * The component interfaces of AppComponent: the entry points the hilt-android runtime looks up on
 * each component, and the injectors the app's Hilt base classes cast their component to.
 */
abstract class AppComponentBase : SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    /** Injects the application; it has nothing to receive. */
    abstract fun onInject()
}

/** The activity-retained component is its own builder. */
abstract class ActivityRetainedComponentBuilderBase : ActivityRetainedComponent, GeneratedComponent,
    ActivityRetainedComponentBuilder,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Build creates nothing new: the builder Hilt obtains is already the component, so every build
     * call returns this same instance.
     */
    override fun build(): ActivityRetainedComponent = this
}

/**
 * Adds only the entry point HiltViewModelFactory reads to get the view-model factories; it
 * declares no injection methods.
 */
abstract class ViewModelComponentBase : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint

/**
 * Besides the Hilt entry points, it implements the three injector interfaces that the app's
 * activities cast their component to.
 */
abstract class ActivityComponentBase : ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    SplashActivityInjector, HomeActivityInjector, FavoriteMainActivityInjector {

    /**
     * One abstract injection method per activity; the concrete component supplies each activity's
     * dependencies.
     */
    abstract fun injectHomeActivity(activity: HomeActivity)
    abstract fun injectFavoriteMainActivity(activity: FavoriteMainActivity)
    abstract fun injectExpandMJPEGActivity(activity: ExpandMJPEGActivity)
    abstract fun injectSplashActivity(activity: SplashActivity)
    abstract fun injectFavoriteGroupActivity(activity: FavoriteGroupActivity)
    abstract fun injectAboutMainActivity(activity: AboutMainActivity)

    /**
     * This and the next two overrides map the injector interfaces' method names onto the
     * per-activity methods above.
     */
    override fun inject(activity: SplashActivity) = injectSplashActivity(activity)

    override fun inject(homeActivity: HomeActivity) = injectHomeActivity(homeActivity)

    override fun injectActivity(activity: FavoriteMainActivity) = injectFavoriteMainActivity(activity)

    /** Injects an activity whose Hilt base is base.BaseActivity. */
    fun injectBaseActivity(activity: base.BaseActivity<*, *>) = when (activity) {
        is AboutMainActivity -> injectAboutMainActivity(activity)
        is FavoriteGroupActivity -> injectFavoriteGroupActivity(activity)
        is ExpandMJPEGActivity -> injectExpandMJPEGActivity(activity)
        else -> Unit
    }

    /**
     * Makes a fresh ViewComponent on each call, built from this activity component. The cast fails
     * for any subclass of ActivityComponentBase other than AppComponent.ActivityComponent.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder =
        AppComponent.ViewComponent(this as AppComponent.ActivityComponent)
}

/** The view component is its own builder. */
abstract class ViewComponentBase : ViewComponent, GeneratedComponent, ViewComponentBuilder,
    DefaultViewModelFactories.FragmentEntryPoint {

    /**
     * Injects a CameraView's dependencies from this view component.
     */
    abstract fun injectView(cameraView: CameraView)

    abstract fun release()

    /**
     * Ignores the view it is given and returns this same object.
     */
    override fun view(view: android.view.View): ViewComponentBuilder = this

    /**
     * Together with view above, this lets the builder chain view(v).build() end on the same
     * object.
     */
    override fun build(): ViewComponent = this
}

/** The fragment component is its own builder. */
abstract class FragmentComponentBase : FragmentComponent, GeneratedComponent, FragmentComponentBuilder,
    DefaultViewModelFactories.FragmentEntryPoint, FragmentInjector, WeatherHeaderFragmentInjector {

    /**
     * Build returns this same object rather than a new component.
     */
    override fun build(): FragmentComponent = this

    /** WeatherHeaderFragment has nothing to receive. */
    override fun inject() {}
}
