/*
 * Presents one low-latency interface over a local player and an optional cast player. It re-checks
 * the cast state on every call: reads come from whichever player is active at that moment, while
 * config writes go to both players.
 */
package com.bitmovin.player.core.lowlatency

import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.core.cast.PlaybackRequest as CastRemoteControlApi
import com.bitmovin.player.core.player.Player2
import com.bitmovin.player.core.playback.CastPlayer
import com.bitmovin.player.core.playback.PlayerController

/**
 * Routes low-latency calls to the active player: [CastPlayer] while casting, otherwise the local one.
 * Catchup and fallback configs are applied to both players.
 */
internal class LowLatencyRouter(
    private val localPlayer: PlayerController,
    private val remotePlayer: CastPlayer?,
    private val remoteControlApi: CastRemoteControlApi?,
) : LowLatencyApi {
    /**
     * Falls back to the local player when the cast player or the control API is missing, or
     * isCasting is false; a null control API makes the check null rather than true.
     */
    private fun activePlayer(): Player2 =
        if (remotePlayer != null && remoteControlApi?.isCasting == true) {
            remotePlayer
        } else {
            localPlayer
        }

    override var catchupConfig: LowLatencySynchronizationConfig?
        get() = activePlayer().lowLatency.catchupConfig
        set(value) {
            remotePlayer?.lowLatency?.catchupConfig = value
            localPlayer.lowLatency.catchupConfig = value
        }

    override var fallbackConfig: LowLatencySynchronizationConfig?
        get() = activePlayer().lowLatency.fallbackConfig
        set(value) {
            remotePlayer?.lowLatency?.fallbackConfig = value
            localPlayer.lowLatency.fallbackConfig = value
        }

    override val latency: Double
        get() = activePlayer().lowLatency.latency

    override var targetLatency: Double
        get() = activePlayer().lowLatency.targetLatency
        set(value) {
            // Unlike the two configs, the cast player gets a target latency only if casting is
            // active at the time of the write; the local player always gets it.
            if (remotePlayer != null && remoteControlApi?.isCasting == true) {
                remotePlayer.lowLatency.targetLatency = value
            }
            localPlayer.lowLatency.targetLatency = value
        }
}
