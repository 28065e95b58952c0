package com.brideria.nesnplayer.ui.main.media

import android.app.Application
import android.media.AudioManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.media.player.PlayerUiContract
import app.playback2.AudioFocusControllerImpl
import app.settings.AppPreferences
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.ui.PlayerViewConfig
import com.bitmovin.player.api.ui.UiConfig
import com.bitmovin.player.ui.PictureInPictureHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The player screen's picture-in-picture wiring: the presenter listens to the player view's UI
 * events (PipEnterListener/PipExitListener) until the view is removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerPipEventsTest {

    @Test
    fun pipEnterAndExitReachThePresenterUntilTheViewIsRemoved() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pipStates = mutableListOf<Boolean>()
        val mainView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerUiContract::class.java)) { _, method, args ->
            if (method.name == "setPipActive") pipStates.add(args[0] as Boolean)
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as PlayerUiContract
        val presenter = BitmovinPlayerPresenter()
        presenter.mainView = mainView
        presenter.activity = activity
        presenter.preferencesProvider = AppPreferences(activity, "test")
        val prefs = presenter.preferencesProvider.preferences

        val view = PlayerView(activity, null, PlayerViewConfig(uiConfig = UiConfig.Disabled))
        view.setPictureInPictureHandler(object : PictureInPictureHandler {
            override val isPictureInPictureAvailable = true
            override var isPictureInPicture = false
            override fun enterPictureInPicture() { isPictureInPicture = true }
            override fun exitPictureInPicture() { isPictureInPicture = false }
        })
        presenter.addPlayerView(view)

        view.enterPictureInPicture()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), pipStates)
        assertFalse(prefs.getBoolean("pref_key_bitmovin_player_is_open", true))

        view.exitPictureInPicture()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), pipStates)
        assertTrue(prefs.getBoolean("pref_key_bitmovin_player_is_open", false))

        presenter.removePlayerView(view)
        view.enterPictureInPicture()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), pipStates)
    }

    @Test
    fun playbackPausedForADuckingFocusLossResumesWhenFocusReturns() {
        val calls = mutableListOf<String>()
        val mainView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerUiContract::class.java)) { _, method, _ ->
            if (method.name == "pausePlayback" || method.name == "resumePlayback") calls.add(method.name)
            if (method.returnType == Boolean::class.javaPrimitiveType) method.name == "isPlaying" else null
        } as PlayerUiContract
        val presenter = BitmovinPlayerPresenter()
        presenter.mainView = mainView
        val focus = AudioFocusControllerImpl()
        focus.setVideoListener(presenter)

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(listOf("pausePlayback", "resumePlayback"), calls)
    }
}
