/*
 * Runs the ad player against local licensing and impression servers and checks its playlist
 * removal rules. A two-source playlist is loaded and the queued second source is removed by index.
 * Removing the still-active first source by object then leaves the playlist unchanged and raises
 * exactly one warning. The main looper is paused, so idleUntil drains it repeatedly until each
 * expected state appears.
 */
package com.bitmovin.player.core.factories

import android.app.Application
import android.os.Looper
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.player.create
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
 * The ad player's playlist: built by its own graph (the playlist level of AdPlayerFactory), it
 * takes a loaded playlist, removes a queued source on request, and refuses to remove the active
 * one with an incorrect-usage warning.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AdPlayerPlaylistTest {

    @Test
    fun removesAQueuedSourceAndKeepsTheActiveOne() {
        LicensingServer.startForApp()
        ImpressionServer.startForApp()
        val adPlayer = create(RuntimeEnvironment.getApplication(), PlayerConfig())
        val warnings = mutableListOf<PlayerEvent.Warning>()
        // Warnings are collected from the start, so the one expected from removing the active
        // source can be checked as the only one.
        adPlayer.on(PlayerEvent.Warning::class) { warnings.add(it) }
        val base = LicensingServer.get().url()
        val first = Source(SourceConfig.fromUrl("$base/first.mp4"))
        val second = Source(SourceConfig.fromUrl("$base/second.mp4"))

        adPlayer.load(PlaylistConfig(listOf(first, second)))
        // Loading completes asynchronously. The wait covers both the source count and the first
        // source becoming active, since the removal outcome depends on which source is active.
        idleUntil { adPlayer.playlist.sources.size == 2 && first.isActive }

        // Index 1 is the queued second source, which may be removed.
        adPlayer.playlist.remove(1)
        idleUntil { adPlayer.playlist.sources.size == 1 }
        // The first source is active, so this removal is refused. The wait therefore ends on the
        // warning rather than on a change in size.
        adPlayer.playlist.remove(first)
        idleUntil { warnings.isNotEmpty() }

        assertEquals(listOf(first), adPlayer.playlist.sources)
        assertEquals(PlayerWarningCode.IncorrectApiUsage, warnings.single().code)
    }

    /**
     * Polls the condition for up to 15 s, draining the paused main looper and sleeping 20 ms
     * between checks. It drains once more at the end, so callbacks queued by the last step still
     * run. It never fails on timeout; only the assertions after it do.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
