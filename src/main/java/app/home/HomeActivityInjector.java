/*
 * Declares the injection entry point that fills a HomeActivity's dependencies.
 */
package app.home;

import com.owen.roadcameramap.ui.home.HomeActivity;

public interface HomeActivityInjector {
    void inject(HomeActivity homeActivity);
}
