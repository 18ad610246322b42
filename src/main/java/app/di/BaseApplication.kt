package app.di

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import module.AppModule

/**
 * The application's Hilt base: it owns the AppComponent, built on first use with the application
 * context and AppModule, and injects the application in onCreate.
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {

    private val componentManager = ApplicationComponentManager {
        AppComponent(ApplicationContextModule(this), AppModule())
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as AppComponent).onInject()
        super.onCreate()
    }
}
