/*
 * Translates cast session callbacks into store connection states and player events. Starting sets
 * Connecting and emits a waiting event; started sets Connected and emits CastStarted. Ending sets
 * Disconnecting and signals stopping on the private bus; ended or a failed start sets
 * Disconnected. Non-success codes from ending, a failed start or a failed resume are reported as
 * warnings.
 */
package com.bitmovin.player.core.cast

import com.google.android.gms.cast.framework.CastSession
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.events.CastEventBus
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.state.PlaybackAction
import com.bitmovin.player.core.state.PlayerStateHolder
import com.bitmovin.player.event.PrivateCastEvent
import com.google.android.gms.cast.CastStatusCodes

internal class CastSessionManagerListener(
    private val store: PlayerStateHolder,
    private val eventEmitter: PlayerEventEmitter,
    private val castEventEmitter: CastEventBus
) : CastSessionCallbacks() {

    override fun onSessionEnding(castSession: CastSession) {
        store.dispatch(PlaybackAction.SetRemoteConnection(ConnectionState.Disconnecting))
        castEventEmitter.dispatch(PrivateCastEvent.CastStopping)
    }

    override fun onSessionStarting(castSession: CastSession) {
        store.dispatch(PlaybackAction.SetRemoteConnection(ConnectionState.Connecting))
        // The payload carries a time of 0.0 and the device id, which is null when the session has
        // no device.
        eventEmitter.emit(PlayerEvent.CastWaitingForDevice(CastPayload(0.0, castSession.castDevice?.deviceId)))
    }

    override fun onSessionStartFailed(castSession: CastSession, errorCode: Int) {
        store.dispatch(PlaybackAction.SetRemoteConnection(ConnectionState.Disconnected))
        // The state is cleared before this early return, so even a success code leaves the
        // connection Disconnected.
        if (errorCode == CastStatusCodes.SUCCESS) return
        CastErrorReporter.reportCastError(eventEmitter, errorCode)
    }

    override fun onSessionEnded(castSession: CastSession, errorCode: Int) {
        if (errorCode != CastStatusCodes.SUCCESS) {
            CastErrorReporter.reportCastError(eventEmitter, errorCode)
        }

        store.dispatch(PlaybackAction.SetRemoteConnection(ConnectionState.Disconnected))
        eventEmitter.emit(PlayerEvent.CastStopped())
    }

    override fun onSessionStarted(castSession: CastSession, sessionId: String) {
        store.dispatch(PlaybackAction.SetRemoteConnection(ConnectionState.Connected))
        eventEmitter.emit(PlayerEvent.CastStarted(castSession.castDevice?.deviceId))
    }

    override fun onSessionResumeFailed(castSession: CastSession, errorCode: Int) {
        // A failed resume leaves the connection state unchanged and only reports non-success
        // codes.
        if (errorCode == CastStatusCodes.SUCCESS) return
        CastErrorReporter.reportCastError(eventEmitter, errorCode)
    }
}
