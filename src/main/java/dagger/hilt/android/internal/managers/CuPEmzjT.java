package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.di.AppComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public final class CuPEmzjT implements GeneratedComponentManager<Object> {
  public final Fragment dDAKKSRt;
  public final Object A6APTThS = new Object();
  public volatile AppComponent.ViewComponent jt7erfEk;

  public interface ISyARpnL {
    FragmentComponentBuilder EMpnuyzd();
  }

  public CuPEmzjT(Fragment dDAKKSRt) {
    this.dDAKKSRt = dDAKKSRt;
  }

  public final Object ISyARpnL() {
    Objects.requireNonNull(this.dDAKKSRt.getHost(), "Hilt Fragments must be attached before creating the component.");
    Preconditions.checkState(this.dDAKKSRt.getHost() instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", this.dDAKKSRt.getHost().getClass());
    ISyARpnL entryPoint = (ISyARpnL) EntryPoints.get(this.dDAKKSRt.getHost(), ISyARpnL.class);
    Fragment fragment = this.dDAKKSRt;
    AppComponent.FragmentComponent component = (AppComponent.FragmentComponent) entryPoint.EMpnuyzd();
    Objects.requireNonNull(component);
    Objects.requireNonNull(fragment);
    component.fragment = fragment;
    return new AppComponent.ViewComponent(component.activityComponent);
  }

  @Override
  public final Object generatedComponent() {
    if (this.jt7erfEk == null) {
      synchronized (this.A6APTThS) {
        if (this.jt7erfEk == null) {
          this.jt7erfEk = (AppComponent.ViewComponent) ISyARpnL();
        }
      }
    }
    return this.jt7erfEk;
  }
}
