package module

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The application interceptor of the API client (AppComponent.createOkHttpClient): every call
 * goes on as it was made.
 */
class AppInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
