/*
 * Base activity that feeds Hilt injection into BaseActivity. Its constructor registers
 * InjectOnceAction, which asks generatedComponent for the injector once a context exists. The
 * component manager is created lazily on first request and reused afterwards. The view model
 * factory is wrapped by Hilt's activity factory.
 */
package app.home;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base2.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager<Object> {

    /**
     * volatile is needed for the double-checked locking below. Without it, another thread could
     * see a reference to a manager that is not fully constructed.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set by InjectOnceAction so inject runs only on the first context-available event.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily created once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public InjectableActivity() {
        // Registered in the constructor so it is in place before the activity's context becomes
        // available.
        addOnContextAvailableListener(new InjectOnceAction(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory on to Hilt, which returns the factory actually used.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
