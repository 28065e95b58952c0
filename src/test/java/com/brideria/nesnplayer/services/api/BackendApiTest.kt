/*
 * Assembles the app's networking by hand from its generated factories: a Retrofit builder built
 * from nested providers, an AppConfig provider, and the API factories that combine the two. The
 * back end is started before every test. The shared RemoteConfig is cleared after every test,
 * because the schedule test stores the fetched configuration there. The tests cover a remote
 * configuration that redirects the schedule API, a news call that is filtered by category and
 * paged, a server error read through ErrorHandler, and a call refused while no network is active.
 */
package com.brideria.nesnplayer.services.api

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.config2.AppConfig
import app.injection2.ServiceApiFactory
import app.injection2.TvScheduleApiFactory
import app.injection2.WordPressApiFactory
import com.brideria.nesnplayer.providers.TokenAuthenticatorProvider_Factory
import modules.ContinuousWatchingModelRepoModule
import modules.NetworkModule
import modules.PairedFactory
import modules.ProvideApiClientBuilderFactory
import modules.ProvideApiConfigFactory
import modules.ProvideAuthenticationInterceptorFactory
import modules.ProvideFavouriteModelRepoFactory
import modules.ServiceModule
import modules.UserModelRepoModule
import javax.inject.Provider
import server.BackendServer
import com.brideria.nesnplayer.services.api.error.ErrorHandler
import com.brideria.nesnplayer.services.api.error.ReasonCodeEnum
import com.brideria.nesnplayer.services.api.remote.RemoteApi
import com.brideria.nesnplayer.services.exception.ApiException
import com.brideria.nesnplayer.services.exception.NoConnectivityException
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Calls through the app's own Retrofit clients (the graph's factories: one HTTP client with the
 * error interceptor, the Retrofit builder, the API factories on AppConfig's base URLs) to the
 * back-end stand-in, which the "backend.url" setting points the app's base URLs at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendApiTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        BackendServer.startForApp()
    }

    @After
    fun forgetConfig() {
        // RemoteConfig is process-wide static state; clearing it stops the configuration fetched
        // in one test from reaching the next.
        RemoteConfig.remoteConfig = null
    }

    /** The Retrofit builder, HTTP client and configuration as app/injection/AppComponentImpl joins them. */
    private val retrofitBuilder = ProvideApiClientBuilderFactory(NetworkModule(),
        ProvideAuthenticationInterceptorFactory(NetworkModule()),
        ProvideFavouriteModelRepoFactory(ServiceModule(), Provider { application },
            Provider { setOf(PairedFactory(ContinuousWatchingModelRepoModule()) { application }.get()) },
            TokenAuthenticatorProvider_Factory.create()))
    private val appConfig = ProvideApiConfigFactory(UserModelRepoModule(), Provider { application })
    /**
     * A getter rather than a stored value, so each access calls the factory's get() again.
     */
    private val configApi get() = ServiceApiFactory(NetworkModule(), retrofitBuilder, appConfig).get()

    @Test
    fun remoteConfigPointsTheScheduleAtTheServerWhichAnswersTheAskedChannel() {
        // The fetched configuration is stored in RemoteConfig, and the schedule path and channel
        // value passed to getSchedule next are read back from it.
        RemoteConfig.remoteConfig = configApi.fetchAndroidConfig().blockingGet()

        val schedule = TvScheduleApiFactory(NetworkModule(), retrofitBuilder, appConfig).get()
            .getSchedule(RemoteConfig.tvSchedulePath, RemoteConfig.tvScheduleNesnPlus)
            .blockingGet()

        // The schedule URL from the configuration must begin with the base URL that the server
        // published under the system property named by BackendServer.PROPERTY.
        assertTrue(RemoteConfig.tvScheduleUrl!!.startsWith(System.getProperty(BackendServer.PROPERTY)!!))
        assertEquals(listOf("Classic Games"), schedule.map { it.displayTitle })
    }

    @Test
    fun newsAreFilteredByCategoryAndPaged() {
        val news = WordPressApiFactory(NetworkModule(), retrofitBuilder, appConfig).get()

        // With the arguments posts, 2, 1 and the category hockey, exactly one title is expected in
        // the result.
        val page2 = news.getPost("posts", 2, 1, "hockey", null).blockingGet()

        assertEquals(listOf("Kings sign new goalie"), page2.map { it.title?.rendered })
    }

    /** The error that the call ends with, as its subscriber gets it. */
    private fun failureOf(call: Single<*>): Throwable =
        call.test().awaitDone(10, TimeUnit.SECONDS).errors().single()

    @Test
    fun serverErrorReachesTheErrorHandlerWithTheServersMessage() {
        // A client whose base URL gains a missing/ segment requests a path the server answers with
        // an error. That error must arrive as an ApiException, and ErrorHandler must return the
        // server's own text naming the requested path.
        val failure = failureOf(retrofitBuilder.get().baseUrl(AppConfig.backendUrl("missing/")!!).build()
            .create(RemoteApi::class.java).getRemoteAPI())

        assertTrue(failure is ApiException)
        assertEquals("Not found: /missing/Android_Config.json", ErrorHandler().handleException(failure).message)
    }

    @Test
    fun noConnectionFailsBeforeSendingAndReadsAsNoInternet() {
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the call is expected to fail with NoConnectivityException, and
        // ErrorHandler must map it to the no-internet reason's message.
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val failure = failureOf(configApi.fetchAndroidConfig())

        assertTrue(failure is NoConnectivityException)
        assertEquals(ReasonCodeEnum.NOT_INTERNET_CONNECTION.message, ErrorHandler().handleException(failure).message)
    }
}
