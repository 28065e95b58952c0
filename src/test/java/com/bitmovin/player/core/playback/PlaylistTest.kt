/*
 * Loads a two-source DASH playlist into a full player while local licensing and impression servers
 * run. It checks the source order, the active source, and the SourceAdded and SourceRemoved
 * events. The assertions made before idling show that load and remove update the playlist at once.
 * The events are checked only after the paused main looper has been drained.
 */
package com.bitmovin.player.core.playback

import android.app.Application
import android.os.Looper
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.analytics.AnalyticsSourceConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.Source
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
 * The playlist level of the player's graph: a loaded playlist keeps its sources in order, the
 * first one is the active source, and removing another one takes it out of the playlist and
 * announces it with its former index (before the refusing licence server's answer ends the
 * player).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlaylistTest {

    @Test
    fun loadedPlaylistKeepsOrderAndRemovesASource() {
        LicensingServer.startForApp()
        ImpressionServer.startForApp()
        val player = Player(RuntimeEnvironment.getApplication(), PlayerConfig(key = "key-of-the-app"))
        val added = mutableListOf<PlayerEvent.SourceAdded>()
        val removed = mutableListOf<PlayerEvent.SourceRemoved>()
        player.on(PlayerEvent.SourceAdded::class) { added.add(it) }
        player.on(PlayerEvent.SourceRemoved::class) { removed.add(it) }
        // Analytics is disabled on both sources.
        val first = Source(SourceConfig("http://127.0.0.1:9/first.mpd", SourceType.Dash), AnalyticsSourceConfig.Disabled)
        val second = Source(SourceConfig("http://127.0.0.1:9/second.mpd", SourceType.Dash), AnalyticsSourceConfig.Disabled)

        player.load(PlaylistConfig(listOf(first, second)))

        // Right after load, without idling, the first source is already active and both sources
        // are listed in order.
        assertSame(first, player.source)
        assertEquals(listOf(first, second), player.playlist.sources)
        player.playlist.remove(second)
        assertEquals(listOf(first), player.playlist.sources)
        // Draining the paused main looper here lets the queued events reach the listeners before
        // the lists are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Each SourceAdded carries the position the source took in the playlist: 0 for first and 1
        // for second.
        assertEquals(listOf(first to 0, second to 1), added.map { it.source to it.index })
        // The licence refusal may already have ended the player here, which removes the rest.
        assertEquals(second to 1, removed.first().let { it.source to it.index })
    }
}
