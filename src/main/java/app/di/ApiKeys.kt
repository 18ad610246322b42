package app.di

/**
 * Keys the app sends to outside services.
 */
object ApiKeys {

    /**
     * The Authorization key of the weather open data (WeatherRepository). The sources hold no key;
     * the open-data service needs one of its own.
     */
    const val openDataKey = ""
}
