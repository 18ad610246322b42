/*
 * Base activity for the favorites screen that wires up Hilt injection. The constructor registers
 * an OnceInjector, which injects on the first available context. generatedComponent lazily creates
 * one ActivityComponentManager and returns its component. The default view model factory is
 * wrapped by Hilt's activity factory.
 */
package app.favorite.ui;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class FavoriteMainBaseActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * OnceInjector sets this so injection happens only once, even if the context becomes available
     * again.
     */
    public boolean injected = false;

    public FavoriteMainBaseActivity() {
        addOnContextAvailableListener(new OnceInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets this unlocked test see a fully built
        // manager, and the second test inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
