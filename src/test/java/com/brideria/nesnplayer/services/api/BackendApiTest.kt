package com.brideria.nesnplayer.services.api

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.config2.AppConfig
import server.BackendServer
import com.brideria.nesnplayer.services.api.error.ErrorHandler
import com.brideria.nesnplayer.services.api.error.ReasonCodeEnum
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi
import com.brideria.nesnplayer.services.api.remote.RemoteApi
import com.brideria.nesnplayer.services.api.wordpress.WordPressApi
import com.brideria.nesnplayer.services.exception.ApiException
import com.brideria.nesnplayer.services.exception.NoConnectivityException
import com.brideria.nesnplayer.services.interceptor.ErrorInterceptor
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import okhttp3.OkHttpClient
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
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Calls through the app's Retrofit interfaces and its error interceptor to the back-end stand-in,
 * which the "backend.url" setting points the app's base URLs at.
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
        RemoteConfig.remoteConfig = null
    }

    private fun <T> api(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(ErrorInterceptor(application)).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(service)

    @Test
    fun remoteConfigPointsTheScheduleAtTheServerWhichAnswersTheAskedChannel() {
        RemoteConfig.remoteConfig = api(AppConfig().configBaseUrl, RemoteApi::class.java).getRemoteAPI().blockingGet()

        val schedule = api(RemoteConfig.tvScheduleUrl!!, TvScheduleApi::class.java)
            .getSchedule(RemoteConfig.tvSchedulePath, RemoteConfig.tvScheduleNesnPlus)
            .blockingGet()

        assertTrue(RemoteConfig.tvScheduleUrl!!.startsWith(System.getProperty(BackendServer.PROPERTY)!!))
        assertEquals(listOf("Classic Games"), schedule.map { it.displayTitle })
    }

    @Test
    fun newsAreFilteredByCategoryAndPaged() {
        val news = api(AppConfig().wordPressBaseUrl, WordPressApi::class.java)

        val page2 = news.getPost("posts", 2, 1, "hockey", null).blockingGet()

        assertEquals(listOf("Kings sign new goalie"), page2.map { it.title?.rendered })
    }

    /** The error that the call ends with, as its subscriber gets it. */
    private fun failureOf(call: Single<*>): Throwable =
        call.test().awaitDone(10, TimeUnit.SECONDS).errors().single()

    @Test
    fun serverErrorReachesTheErrorHandlerWithTheServersMessage() {
        val failure = failureOf(api(AppConfig.backendUrl("missing/")!!, RemoteApi::class.java).getRemoteAPI())

        assertTrue(failure is ApiException)
        assertEquals("Not found: /missing/Android_Config.json", ErrorHandler().handleException(failure).message)
    }

    @Test
    fun noConnectionFailsBeforeSendingAndReadsAsNoInternet() {
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val failure = failureOf(api(AppConfig().configBaseUrl, RemoteApi::class.java).getRemoteAPI())

        assertTrue(failure is NoConnectivityException)
        assertEquals(ReasonCodeEnum.NOT_INTERNET_CONNECTION.message, ErrorHandler().handleException(failure).message)
    }
}
