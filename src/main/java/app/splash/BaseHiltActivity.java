/*
 * Base for Hilt-injected activities. The constructor registers an ActivityInjector, which on first
 * context fetches the component from generatedComponent and injects the activity. View models get
 * Hilt's activity factory, with the superclass default as its delegate.
 */
package app.splash;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltActivity<B extends ViewBinding> extends app.base2.BaseActivity<B> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unsynchronized first null check sees a fully built manager published by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ActivityInjector so injection runs at most once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking. The second null test inside the lock stops two threads that
            // both saw null from each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public BaseHiltActivity() {
        // Added in the constructor so it is in place before the activity's context becomes
        // available, which is when injection fires.
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
