/*
 * Ties one collector to a player for the player's lifetime. It attaches the player when
 * constructed, hands the collector to each added source's plugin and takes it back on removal, and
 * re-decides attachment on activity and playlist changes. Destroy detaches the player.
 */
package com.bitmovin.player.analytics.collector

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.analytics.AnalyticsApi
import com.bitmovin.player.api.analytics.SourceAnalyticsApi
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.plugin.Plugin

internal class PlayerAnalyticsPlugin(private val player: Player, private val analyticsCollector: AnalyticsCollector) :
    Plugin {
    init {
        analyticsCollector.setPlayer(player)

        player.on(PlayerEvent.SourceAdded::class) { (source) ->
            source.sourceAnalyticsPlugin.setCollector(analyticsCollector)
        }
        player.on(PlayerEvent.SourceRemoved::class) { (source) ->
            source.sourceAnalyticsPlugin.setCollector(null)
        }
        player.on(PlayerEvent.Active::class) { updateAttachment() }
        player.on(PlayerEvent.PlaylistTransition::class) { updateAttachment() }
        player.on(PlayerEvent.Inactive::class) { updateAttachment() }
        player.on(PlayerEvent.Destroy::class) { analyticsCollector.setPlayer(null) }
    }

    fun getAnalyticsApi(): AnalyticsApi = analyticsCollector

    // Attaches the player unless the current source has no analytics API
    private fun updateAttachment() {
        val source = player.source
        // If SourceAnalyticsApi.from returns null for the current source, the player is detached;
        // with no current source it stays attached.
        val attach = source == null || SourceAnalyticsApi.from(source) != null
        analyticsCollector.setPlayer(if (attach) player else null)
    }
}
