package com.bitmovin.player.core.playback

import android.app.Application
import android.os.Looper
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
 * Loading a source through the player builds the playlist level of the player's graph: the
 * source is registered in the playlist, becomes the active source and is announced with
 * SourceAdded (before the refusing licence server's answer ends the player).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlaylistLoadTest {

    @Test
    fun loadedSourceIsRegisteredActiveAndAnnounced() {
        LicensingServer.startForApp()
        ImpressionServer.startForApp()
        val player = Player(RuntimeEnvironment.getApplication(), PlayerConfig(key = "key-of-the-app"))
        val added = mutableListOf<PlayerEvent.SourceAdded>()
        player.on(PlayerEvent.SourceAdded::class) { added.add(it) }

        player.load(SourceConfig("http://127.0.0.1:9/stream.m3u8", SourceType.Hls))

        val source = player.source!!
        assertEquals("http://127.0.0.1:9/stream.m3u8", source.config.url)
        assertEquals(listOf(source), player.playlist.sources)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, added.size)
        assertSame(source, added[0].source)
        assertEquals(0, added[0].index)
    }
}
