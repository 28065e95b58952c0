package com.brideria.nesnplayer.ui.main.media

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.media.MediaRouter
import app.media.player.PlayerPresenterContract
import app.media.player.PlayerUiContract
import app.settings.AppPreferences
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * The cast session manager against the served Cast framework, which runs on the Play services
 * stand-in here: one device is listed, no session is connected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CastSessionManagerTest {

    /**
     * Until the player library's options provider is registered in the manifest; the receiver id
     * that CastSessionManager hands the library is a placeholder that the framework refuses, so the
     * default media receiver stands in.
     */
    class ReceiverOptions : OptionsProvider {
        override fun getCastOptions(context: Context): CastOptions =
            CastOptions.Builder().setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID).build()

        override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun registerOptionsProvider() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_META_DATA)
        val appInfo = info.applicationInfo!!
        appInfo.metaData = (appInfo.metaData ?: Bundle()).apply {
            putString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY, ReceiverOptions::class.java.name)
            putInt("com.google.android.gms.version", 12451000)
        }
        shadowOf(app.packageManager).installPackage(info)
    }

    @Test
    fun listsTheDeviceWithoutASession() = runBlocking {
        val manager = CastSessionManager(app)
        val castContext = CastContext.getSharedInstance(app)

        assertEquals(CastState.NOT_CONNECTED, castContext.castState)
        val devices = MediaRouter.getInstance(app).routes.filter { it.matchesSelector(castContext.mergedSelector!!) }
        assertEquals(listOf("Living Room TV"), devices.map { it.name })
        assertFalse(manager.isConnected())
        assertNull(manager.getCastSession())

        // Without a session these return at once.
        manager.addListeners()
        manager.seekTo(30_000L)
        CastSessionManager.awaitPlaybackStatus(manager)
        manager.removeListeners()
    }

    @Test
    fun mapsOnlyTheKnownErrorCodes() {
        assertEquals(CastSessionManager.CastErrorReason.MEDIA_DECODE, CastSessionManager.CastErrorReason.fromErrorCode(102))
        assertEquals(CastSessionManager.CastErrorReason.HLS_NETWORK_PLAYLIST, CastSessionManager.CastErrorReason.fromErrorCode(312))
        assertEquals(CastSessionManager.CastErrorReason.UNKNOWN, CastSessionManager.CastErrorReason.fromErrorCode(0))
        assertNull(CastSessionManager.CastErrorReason.fromErrorCode(104))
        assertNull(CastSessionManager.CastErrorReason.fromErrorCode(null))
    }

    @Test
    fun repeatedCastErrorsStopReloadingOnceTheRetriesAreSpent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var reloads = 0
        val presenter = BitmovinPlayerPresenter()
        presenter.activity = activity
        presenter.preferencesProvider = AppPreferences(activity, "test")
        presenter.mainView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerUiContract::class.java)) { _, method, _ ->
            emptyResult(method)
        } as PlayerUiContract
        presenter.playerModel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerPresenterContract::class.java)) { _, method, _ ->
            if (method.name == "stop") reloads++
            emptyResult(method)
        } as PlayerPresenterContract

        repeat(5) { presenter.onCastError(CastSessionManager.CastErrorReason.MEDIA_DECODE) }

        assertEquals(presenter.sourceRetryState.maxRetries, reloads)
    }

    private fun emptyResult(method: Method): Any? = when (method.returnType) {
        Boolean::class.javaPrimitiveType -> false
        Int::class.javaPrimitiveType -> 0
        Long::class.javaPrimitiveType -> 0L
        String::class.java -> ""
        else -> null
    }
}
