/*
 * A Dagger factory that returns a new HTTP logging interceptor on each get.
 */
package modules

import dagger.internal.Factory
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs the requests the app's API clients make (method, URL, status).
 */
class ProvideAuthenticationInterceptorFactory(
    private val module: NetworkModule
) : Factory<Interceptor> {
    /**
     * BASIC logs the request and response lines only, never headers or bodies.
     */
    override fun get(): Interceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
}
