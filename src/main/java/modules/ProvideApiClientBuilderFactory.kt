/*
 * Builds a Retrofit builder on each get on top of the shared HTTP client, and makes sure the
 * provided interceptor is part of that client.
 */
package modules

import com.google.gson.GsonBuilder
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * A new Retrofit builder on every get(), on the graph's HTTP client, with the converters and the
 * RxJava call adapter that the app's API interfaces use; each API factory sets its own base URL.
 */
class ProvideApiClientBuilderFactory(
    private val module: NetworkModule,
    private val interceptorProvider: Provider<Interceptor>,
    private val clientProvider: Provider<OkHttpClient>
) : Factory<Retrofit.Builder> {
    override fun get(): Retrofit.Builder {
        val interceptor = interceptorProvider.get()
        // If the client already holds this interceptor, it is used as it is. Otherwise newBuilder
        // makes a copy that shares the client's pools and adds the interceptor, leaving the shared
        // client unchanged. contains uses equals, which for an interceptor without its own equals
        // means the same instance.
        val client = clientProvider.get().let { shared ->
            if (shared.interceptors.contains(interceptor)) shared
            else shared.newBuilder().addInterceptor(interceptor).build()
        }
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }
}
