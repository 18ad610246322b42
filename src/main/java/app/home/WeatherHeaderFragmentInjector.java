package app.home;

/**
 * Member-injection entry point of WeatherHeaderFragment, called once on its first attach.
 */
public interface WeatherHeaderFragmentInjector {
    void inject();
}
