/*
 * Runs a real player under Robolectric with a paused main looper. Listeners record every
 * SourceAdded and Error event, and load() is then given a manifest URL on the licensing server.
 * The test pumps the main looper until the first error arrives or time runs out. It expects
 * exactly one source added and a single error whose code is LicenseAuthenticationFailed.
 */
package com.bitmovin.player.core.source

import android.app.Application
import android.os.Looper
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import server.ImpressionServer
import server.LicensingServer

/**
 * Loading a source through the player builds the source's components from the player graph (its
 * source level: the media source bundle with its track, quality, metadata and buffer parts); the
 * licence server's stand-in then refuses and playback stops at the library's licence error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SourceLoadTest {

    @Test
    fun loadingASourceBuildsItsComponentsAndStopsAtTheLicenceRefusal() {
        LicensingServer.startForApp()
        ImpressionServer.startForApp()
        val player = Player(RuntimeEnvironment.getApplication(), PlayerConfig(key = "key-of-the-app"))
        val added = mutableListOf<PlayerEvent.SourceAdded>()
        val errors = mutableListOf<PlayerEvent.Error>()
        player.on(PlayerEvent.SourceAdded::class) { added.add(it) }
        player.on(PlayerEvent.Error::class) { errors.add(it) }

        player.load(SourceConfig.fromUrl(LicensingServer.get().url() + "/stream.mpd"))
        // In PAUSED looper mode, posted work runs only when the test idles the main looper, so
        // each round idles it and then sleeps 20 ms to let background threads move on. The loop
        // ends at the first error or after 15 000 ms of wall time; errors.single() then fails
        // unless exactly one error arrived.
        val until = System.currentTimeMillis() + 15_000
        while (errors.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(1, added.size)
        assertEquals(PlayerErrorCode.LicenseAuthenticationFailed, errors.single().code)
    }
}
