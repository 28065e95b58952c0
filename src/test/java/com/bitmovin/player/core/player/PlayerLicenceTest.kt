package com.bitmovin.player.core.player

import android.app.Application
import android.os.Looper
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import server.LicensingServer

/**
 * A player made through the library's public factory (its whole graph, the engine on media3)
 * checks its licence against the licence server's stand-in, which refuses: the player reports the
 * library's licence error and grants nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlayerLicenceTest {

    @Test
    fun newPlayerStopsAtTheLicenceRefusal() {
        LicensingServer.startForApp()
        val player = Player(RuntimeEnvironment.getApplication(), PlayerConfig(key = "key-of-the-app"))
        val errors = mutableListOf<PlayerEvent.Error>()
        val validated = mutableListOf<PlayerEvent.LicenseValidated>()
        player.on(PlayerEvent.Error::class) { errors.add(it) }
        player.on(PlayerEvent.LicenseValidated::class) { validated.add(it) }

        val until = System.currentTimeMillis() + 15_000
        while (errors.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(PlayerErrorCode.LicenseAuthenticationFailed), errors.map { it.code })
        assertTrue(validated.isEmpty())
        assertTrue(LicensingServer.get().requests().any { it.contains("key-of-the-app") })
    }
}
