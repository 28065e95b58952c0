/*
 * Holds the player's volume, buffer, connection and lifecycle values as observable state, and
 * changes them only through dispatch. dispatch routes each PlaybackAction to a private handler,
 * which clamps or filters the input and writes the field through asMutable().update. The buffer
 * values are linked: the startup and restart thresholds are kept at or below headroom, which is
 * derived from the forward buffer level. So the forward level must be set before the thresholds,
 * as create does. Local and remote volume are stored side by side, and localOrRemoteVolume picks
 * one based on remoteConnection.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.r.Volume

/**
 * Every value passed in must be a MutableStateValue at runtime, because each handler writes
 * through asMutable, which casts and throws otherwise.
 */
internal class PlayerStateReducer(
    // Volume Configuration
    val localVolume: ObservableValue<Volume> = MutableStateHolder(Volume(100, false)),
    val remoteVolume: ObservableValue<Volume> = MutableStateHolder(Volume(100, false)),

    // Buffer Configuration
    val forwardTargetBufferLevel: ObservableValue<Double> = MutableStateHolder(50.0),
    val backwardTargetBufferLevel: ObservableValue<Double> = MutableStateHolder(0.0),
    val startupThreshold: ObservableValue<Double> = MutableStateHolder(2.5),
    val restartThreshold: ObservableValue<Double> = MutableStateHolder(5.0),

    // Connection and App Lifecycle State
    val remoteConnection: ObservableValue<ConnectionState> = MutableStateHolder(ConnectionState.Disconnected),
    val isAppInBackground: ObservableValue<Boolean> = MutableStateHolder(false),
    private val isDestroyed: ObservableValue<Boolean> = MutableStateHolder(false),
): StateKey<PlaybackAction>() {
    companion object {
        /**
         * Only the local mute flag comes from the config directly. The forward level is dispatched
         * before the thresholds so that they are clamped against the new headroom: a
         * forwardDuration of 2.0 gives a headroom of 1.5, so a startupThreshold of 2.5 is stored
         * as 1.5.
         */
        fun create(playerConfig: PlayerConfig) = PlayerStateReducer(
            localVolume = MutableStateHolder(Volume(100, playerConfig.playbackConfig.isMuted)),
        ).apply {
            // Setup Buffer Configurations
            dispatchAll(
                PlaybackAction.SetForwardTargetBufferLevel(playerConfig.bufferConfig.audioAndVideo.forwardDuration),
                PlaybackAction.SetStartupThreshold(playerConfig.bufferConfig.startupThreshold),
                PlaybackAction.SetRestartThreshold(playerConfig.bufferConfig.restartThreshold),
            )
        }
    }

    // Upper bound for the thresholds: half a second below the forward buffer target, never negative.
    private val headroom: Double get() = (forwardTargetBufferLevel.value - 0.5).coerceAtLeast(0.0)

    override fun dispatch(action: PlaybackAction) {
        when (action) {
            is PlaybackAction.SetLocalVolume -> applyLocalVolume(action)
            is PlaybackAction.SetRemoteVolume -> applyRemoteVolume(action)
            is PlaybackAction.Start -> muteLocalVolume()
            is PlaybackAction.Stop -> muteRemoteVolume()
            is PlaybackAction.Destroy -> unmuteLocalVolume()
            is PlaybackAction.Recreate -> unmuteRemoteVolume()
            is PlaybackAction.SetForwardTargetBufferLevel -> applyForwardTargetBuffer(action)
            is PlaybackAction.SetStartupThreshold -> applyStartupThreshold(action)
            is PlaybackAction.SetRestartThreshold -> applyRestartThreshold(action)
            is PlaybackAction.SetBackwardTargetBufferLevel -> applyBackwardTargetBuffer(action)
            is PlaybackAction.SetAppInBackground -> applyAppInBackground(action)
            is PlaybackAction.SetRemoteConnection -> applyRemoteConnection(action)
            is PlaybackAction.Reset -> markDestroyed()
        }
    }

    /**
     * A positive volume on a muted local volume also unmutes it; otherwise the mute flag is kept.
     * Values are clamped to 0..100, so muted plus 150 gives Volume(100, false), while 0 or -5
     * stays muted at 0.
     */
    private fun applyLocalVolume(action: PlaybackAction.SetLocalVolume) = if (localVolume.value.muted && action.volume > 0) {
        localVolume.asMutable().update { Volume(action.volume.coerceIn(0..100), false) }
    } else {
        localVolume.asMutable().update { it.copy(value = action.volume.coerceIn(0..100)) }
    }

    /**
     * Same rule as applyLocalVolume, applied to remoteVolume.
     */
    private fun applyRemoteVolume(action: PlaybackAction.SetRemoteVolume) = if (remoteVolume.value.muted && action.volume > 0) {
        remoteVolume.asMutable().update { Volume(action.volume.coerceIn(0..100), false) }
    } else {
        remoteVolume.asMutable().update { it.copy(value = action.volume.coerceIn(0..100)) }
    }

    private fun applyForwardTargetBuffer(action: PlaybackAction.SetForwardTargetBufferLevel) {
        // Levels of zero or below are ignored and leave all three buffer values unchanged.
        if (action.level > 0.0) {
            forwardTargetBufferLevel.asMutable().update { action.level }

            // This step only lowers thresholds. Raising the forward level from 2.0 back to 50.0
            // leaves thresholds that were clamped earlier at 1.5.
            if (startupThreshold.value > headroom) {
                startupThreshold.asMutable().update { headroom }
            }
            if (restartThreshold.value > headroom) {
                restartThreshold.asMutable().update { headroom }
            }
        }
    }

    /**
     * headroom is never negative, so coerceIn always gets a valid range. A forward level of 0.3
     * gives a headroom of 0.0, and any threshold then becomes 0.0.
     */
    private fun applyStartupThreshold(action: PlaybackAction.SetStartupThreshold) = startupThreshold.asMutable().update { action.threshold.coerceIn(0.0, headroom) }
    private fun applyRestartThreshold(action: PlaybackAction.SetRestartThreshold) = restartThreshold.asMutable().update { action.threshold.coerceIn(0.0, headroom) }
    /**
     * Negative levels are ignored; zero is accepted.
     */
    private fun applyBackwardTargetBuffer(action: PlaybackAction.SetBackwardTargetBufferLevel) = if (action.level >= 0.0) {
        backwardTargetBufferLevel.asMutable().update { action.level }
    } else {
        Unit
    }
    /**
     * Stored as given, without validation.
     */
    private fun applyAppInBackground(action: PlaybackAction.SetAppInBackground) = isAppInBackground.asMutable().update { action.isAppInBackground }
    private fun applyRemoteConnection(action: PlaybackAction.SetRemoteConnection) = remoteConnection.asMutable().update { action.remoteConnection }
    private fun markDestroyed() = isDestroyed.asMutable().update { true }
    private fun muteLocalVolume() = localVolume.asMutable().update { it.copy(muted = true) }
    private fun muteRemoteVolume() = remoteVolume.asMutable().update { it.copy(muted = true) }
    private fun unmuteLocalVolume() = localVolume.asMutable().update { it.copy(muted = false) }
    private fun unmuteRemoteVolume() = remoteVolume.asMutable().update { it.copy(muted = false) }
}
