package com.brideria.nesnplayer.ui.main.media

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.media.player.PlayerPresenterContract
import app.media.player.PlayerUiContract
import app.schedule.AppSchedulers
import errors.ErrorState
import com.brideria.nesnplayer.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import io.reactivex.Single
import server.BackendServer
import server.LicensingServer
import start.StartApp
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The player screen as the running app opens it: a watch item's click on the main screen goes through
 * the watch presenter and router to BitmovinPlayerActivity, whose player stops at the library's licence
 * refusal (the licence server's stand-in refuses every key).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlayerRouteTest {

    @Test
    fun watchItemOpensThePlayerWhichStopsAtTheLicenceRefusal() {
        BackendServer.start()
        LicensingServer.startForApp()
        val app = RuntimeEnvironment.getApplication()
        StartApp.installProviders(app)
        // The key the manifest meta-data carries in the shipped app (none is in this build's manifest): a
        // placeholder, which the licence server's stand-in refuses like any other.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_META_DATA)
        info.applicationInfo!!.metaData = (info.applicationInfo!!.metaData ?: Bundle()).apply {
            putString("BITMOVIN_PLAYER_LICENSE_KEY", "key-of-the-app")
        }
        shadowOf(app.packageManager).installPackage(info)

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val card = waitFor { findText(main.window.decorView, "Hawks at Kings: full game") }
        assertNotNull("the watch tab showed no video", card)
        card!!.performClick()
        val intent = shadowOf(main).nextStartedActivityForResult?.intent
        assertEquals(BitmovinPlayerActivity::class.java.name, intent?.component?.className)

        // The licence stand-in serves the whole test process: count this screen's checks only.
        val before = LicensingServer.get().requests().size
        Robolectric.buildActivity(BitmovinPlayerActivity::class.java, intent).setup()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertNotNull("the player showed no error", dialog)
        val texts = mutableListOf<String>()
        collect(dialog!!.window!!.decorView, texts)
        assertTrue(texts.toString(), texts.contains("This video cannot be played right now."))
        // One refused check, and the refusal does not reload the stream into another one.
        waitFor<Unit> { null }
        assertEquals(before + 1, LicensingServer.get().requests().size)
        assertTrue(LicensingServer.get().requests().last().contains("key-of-the-app"))
    }

    @Test
    fun aFailedVideoRequestShowsTheErrorOnTheMainThread() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val shown = mutableListOf<Pair<String?, Boolean>>()
        val presenter = BitmovinPlayerPresenter()
        presenter.activity = activity
        presenter.tokenProvider = AppSchedulers()
        presenter.mainView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerUiContract::class.java)) { _, method, args ->
            if (method.name == "showError") {
                shown.add((args[0] as ErrorState).message to (Looper.myLooper() == Looper.getMainLooper()))
            }
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as PlayerUiContract
        presenter.playerModel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerPresenterContract::class.java)) { _, method, _ ->
            if (method.name == "fetchVodVideo") Single.error<Any>(IOException("no connection"))
            else if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as PlayerPresenterContract

        presenter.loadVodVideo("account", "video")

        waitFor { shown.firstOrNull() }
        assertEquals(listOf("no connection" to true), shown)
    }

    private fun <T> waitFor(find: () -> T?): T? {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            find()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return null
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun collect(view: View, into: MutableList<String>) {
        if (view is TextView) into += view.text.toString()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
