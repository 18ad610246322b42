/*
 * Builds the view-scoped dependency component for one fragment lazily and at most once.
 * generatedComponent uses double-checked locking on componentLock and the volatile component
 * field. createComponent gets a fragment component builder from the fragment's host through an
 * entry point, stores the fragment in it, and wraps that component's activity component in a new
 * ViewComponent. The fragment must already be attached to a host that is itself a
 * GeneratedComponentManager, or creation throws.
 */
package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.di.AppComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public final class FragmentViewComponentManager implements GeneratedComponentManager<Object> {
  public final Fragment fragment;
  public final Object componentLock = new Object();
  public volatile AppComponent.ViewComponent component;

  public interface FragmentComponentBuilderEntryPoint {
    FragmentComponentBuilder fragmentComponentBuilder();
  }

  public FragmentViewComponentManager(Fragment fragment) {
    this.fragment = fragment;
  }

  public final Object createComponent() {
    // getHost returns null until the fragment is attached, so calling this earlier throws a
    // NullPointerException with this message.
    Objects.requireNonNull(this.fragment.getHost(), "Hilt Fragments must be attached before creating the component.");
    Preconditions.checkState(this.fragment.getHost() instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", this.fragment.getHost().getClass());
    FragmentComponentBuilderEntryPoint entryPoint = EntryPoints.get(this.fragment.getHost(), FragmentComponentBuilderEntryPoint.class);
    // The builder is cast to the concrete FragmentComponent so that its fragment field can be
    // assigned directly just below.
    AppComponent.FragmentComponent fragmentComponent = (AppComponent.FragmentComponent) entryPoint.fragmentComponentBuilder();
    Objects.requireNonNull(fragmentComponent);
    Objects.requireNonNull(this.fragment);
    fragmentComponent.fragment = this.fragment;
    return new AppComponent.ViewComponent(fragmentComponent.activityComponent);
  }

  @Override
  public final Object generatedComponent() {
    if (this.component == null) {
      synchronized (this.componentLock) {
        // This second null check, made inside the lock, stops two threads that both saw null
        // outside it from each building a separate component.
        if (this.component == null) {
          this.component = (AppComponent.ViewComponent) createComponent();
        }
      }
    }
    return this.component;
  }
}
