/*
 * A Dagger factory that builds a new ErrorInterceptor over the Application on every get.
 */
package modules

import android.app.Application
import com.brideria.nesnplayer.services.interceptor.ErrorInterceptor
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor

/**
 * The interceptor that turns the back end's error answers and a missing network into the app's
 * errors (ErrorInterceptor); the graph puts it in the HTTP client's set of interceptors.
 */
class PairedFactory(
    private val module: ContinuousWatchingModelRepoModule,
    private val applicationProvider: Provider<Application>
) : Factory<Interceptor> {
    /**
     * Nothing is cached here, so each get yields a separate interceptor; whether only one is kept
     * is up to how the graph wraps this factory.
     */
    override fun get(): Interceptor = ErrorInterceptor(applicationProvider.get())
}
