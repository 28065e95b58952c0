/*
 * Builds the OkHttp client with a 30-second connect timeout and a 30-second read timeout. It adds
 * the graph's interceptor set, then a final interceptor that stamps the User-Agent header.
 */
package modules

import android.app.Application
import com.brideria.nesnplayer.providers.TokenAuthenticatorProvider
import dagger.internal.Factory
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The one HTTP client of the app's API clients: the interceptors of the graph's set, and the
 * user agent that the token authenticator names on every request.
 */
class ProvideFavouriteModelRepoFactory(
    private val module: ServiceModule,
    private val applicationProvider: Provider<Application>,
    private val interceptorsProvider: Provider<Set<Interceptor>>,
    private val tokenAuthenticatorProvider: Provider<TokenAuthenticatorProvider>
) : Factory<OkHttpClient> {
    override fun get(): OkHttpClient {
        // The authenticator is fetched once per build and captured by the header interceptor.
        // Every request through this client then asks that same object for its agent string.
        val tokenAuthenticator = tokenAuthenticatorProvider.get()
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        // The set's interceptors are added first, in the set's iteration order, so they see each
        // request before the User-Agent header is set.
        interceptorsProvider.get().forEach { builder.addInterceptor(it) }
        // header replaces any User-Agent value set earlier, so this value is the one sent.
        builder.addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .header("User-Agent", tokenAuthenticator.getUserAgent())
                .build())
        }
        return builder.build()
    }
}
