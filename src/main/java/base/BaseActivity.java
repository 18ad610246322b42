/*
 * Gives activities a Hilt component and Hilt's view-model factory. The component manager is built
 * lazily, under a lock, on first use. The context-available listener registered in the constructor
 * fetches that component and injects the activity, so subclasses have their injected fields before
 * they use them. getDefaultViewModelProviderFactory wraps the inherited factory in Hilt's.
 */
package base;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base2.AppViewModel;
import app.di.ActivityComponentBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of the activities without one of their own (About, FavoriteGroup, ExpandMJPEG):
 * builds the component lazily and injects the activity once, when its context becomes available.
 */
public abstract class BaseActivity<B extends ViewBinding, VM extends AppViewModel> extends app.base2.BaseActivity<B> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads only
     * a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(context -> {
            // The flag limits injection to a single call, even if the listener runs again.
            if (!injected) {
                injected = true;
                ((ActivityComponentBase) generatedComponent()).injectBaseActivity(this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** Opens a web page in the browser. */
    public final void openWeb(String url) {
        // If no installed app handles the VIEW intent, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
