/*
 * Supplies Hilt dependency injection to fragments built on BaseFragment. A lazily created
 * FragmentComponentManager backs generatedComponent(), and the fragment's context and layout
 * inflater are replaced with wrappers from that manager, so views and lookups resolve through the
 * fragment component. Injection runs once, on the first onAttach, by casting the generated
 * component to WeatherHeaderFragmentInjector and calling inject(). getContext() builds the wrapper
 * on demand, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.base2.BaseFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract  class HiltBaseFragment<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the unsynchronized first null check in generatedComponent() sees a fully
     * built manager when another thread published it.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking takes the lock only while the manager is still null, so at most
        // one manager is created even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    /**
     * The context is wrapped only once; later calls keep the first wrapper even if the base
     * context has changed since.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater's own context is wrapped rather than the fragment context, so views
        // inflated through the returned inflater resolve through the fragment component.
        LayoutInflater originalInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(originalInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach both values are null, so null is returned instead of building a wrapper
        // around a null base context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeat attach, the old wrapper is unwrapped to its Activity and compared by
        // identity with the new one, and a different Activity fails the checkState below. With no
        // wrapper yet, the first attach always passes.
        Context context = contextWrapper;
        boolean sameContext;
        if (context != null) {
            // Unwrap context wrappers down to the hosting activity
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            sameContext = context == activity;
        } else {
            sameContext = true;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before inject(), so a repeated attach through either onAttach overload
        // skips injection.
        if (!injected) {
            injected = true;
            ((WeatherHeaderFragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((WeatherHeaderFragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
