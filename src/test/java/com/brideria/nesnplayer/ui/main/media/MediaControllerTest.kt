package com.brideria.nesnplayer.ui.main.media

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PlayerControlsBinding
import app.binding.PlayerOverlayBinding
import app.media.player.ResolvedSource
import com.bitmovin.player.SubtitleView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.utilities.view.ExtendedConstraintLayout
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The player controls (MediaController) over the overlay and control layouts, before a player is
 * attached: showing and hiding the controls, the captions toggle and the cast toggle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaControllerTest {

    class ReceiverOptions : OptionsProvider {
        override fun getCastOptions(context: Context): CastOptions =
            CastOptions.Builder().setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID).build()

        override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
    }

    private lateinit var binding: PlayerOverlayBinding
    private lateinit var controller: MediaController

    @Before
    fun createControls() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_META_DATA)
        info.applicationInfo!!.metaData = (info.applicationInfo!!.metaData ?: Bundle()).apply {
            putString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY, ReceiverOptions::class.java.name)
            putInt("com.google.android.gms.version", 12451000)
        }
        shadowOf(app.packageManager).installPackage(info)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val root = ExtendedConstraintLayout(activity)
        // The binding takes the layout's parent: the control bar's own root (player_controls) is
        // looked up among its children.
        val controlsParent = ConstraintLayout(activity)
        LayoutInflater.from(activity).inflate(R.layout.layout_custom_player_ui_bitmovin, controlsParent, true)
        val controls = PlayerControlsBinding.bind(controlsParent)
        binding = PlayerOverlayBinding(root, View(activity), FrameLayout(activity), controls)
        root.addView(binding.container)
        root.addView(controls.root)
        activity.setContentView(root)
        controller = MediaController(activity, binding, CastSessionManager(app), null)
    }

    @Test
    fun tapShowsTheControlsAndTheyHideAfterThreeSeconds() {
        assertEquals(View.INVISIBLE, controller.ui.controlsRoot.visibility)

        val down = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        binding.container.dispatchTouchEvent(down)
        assertEquals(View.VISIBLE, controller.ui.controlsRoot.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_900))
        assertEquals(View.VISIBLE, controller.ui.controlsRoot.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(View.INVISIBLE, controller.ui.controlsRoot.visibility)
    }

    @Test
    fun captionsButtonAddsAndRemovesTheSubtitleView() {
        controller.ui.captionButton.performClick()
        assertTrue(controller.ui.captionButton.isSelected)
        val subtitles = controller.subtitleView
        assertTrue(subtitles is SubtitleView)
        assertEquals(binding.container, subtitles!!.parent)

        controller.ui.captionButton.performClick()
        assertFalse(controller.ui.captionButton.isSelected)
        assertNull(controller.subtitleView)
        assertEquals(0, binding.container.childCount)
    }

    @Test
    fun castButtonStartsCastingAndStopsItWhileCasting() {
        val calls = mutableListOf<String>()
        var casting = false
        controller.player = Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, method, _ ->
            when (method.name) {
                "isCasting" -> casting
                "castVideo", "castStop" -> { calls += method.name; null }
                else -> if (method.returnType == java.lang.Boolean.TYPE) false else null
            }
        } as Player
        controller.ui.castButton.callOnClick()
        casting = true
        controller.ui.castButton.callOnClick()
        assertEquals(listOf("castVideo", "castStop"), calls)
    }

    @Test
    fun loadedSourcesSubscribeTheControlsToThePlayerOnceUntilReleased() {
        val subscribed = mutableListOf<Pair<Any?, Any?>>()
        controller.player = Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, method, args ->
            when (method.name) {
                "on" -> { subscribed += args[0] to args[1]; null }
                "off" -> { subscribed.removeAll { (type, action) -> action == args.last() && (args.size == 1 || type == args[0]) }; null }
                "getCurrentTime" -> 0.0
                else -> if (method.returnType == java.lang.Boolean.TYPE) false else null
            }
        } as Player
        val source = ResolvedSource(SourceConfig("http://127.0.0.1/live.m3u8", SourceType.Hls), true, emptyList(), null, true, true)
        controller.onSourceLoaded(source, 0.0)
        controller.onSourceLoaded(source, 0.0)
        assertEquals(1, subscribed.count { it.first == PlayerEvent.TimeChanged::class })
        controller.release()
        assertTrue(subscribed.isEmpty())
    }

    @Test
    fun rapidReloadsAreRefusedOnlyAtTheFourth() {
        val decisions = mutableListOf<Boolean>()
        controller.listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaController.PlayerUiCallbacks::class.java)) { _, method, args ->
            if (method.name == "onReloadRequested") decisions += args[1] as Boolean
            null
        } as MediaController.PlayerUiCallbacks
        repeat(4) { controller.reloadStream(0L, true) }
        assertEquals(listOf(true, true, true, false), decisions)
    }
}
