/*
 * Keeps the store's remote volume state and the cast session's volume and mute flag in step in
 * both directions, and emits mute events. On each connection it attaches a cast listener whose
 * volume callback copies the session's values into the store. Separately, every remoteVolume value
 * from the store is pushed to the session. The muted field remembers the last session mute flag
 * seen, so Muted and Unmuted events fire only on a change.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.PlayerEventEmitter as EventEmitter
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.r.Volume
import com.bitmovin.player.core.state.PlaybackAction
import com.bitmovin.player.core.state.PlayerStateHolder
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import java.io.IOException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PlayerEventEmitter(
    scopeProvider: ScopeProvider,
    private val store: PlayerStateHolder,
    private val eventEmitter: EventEmitter,
    private val castContext: CastContext
) : Disposable {
    private val scope = scopeProvider.createMainScope()

    private var muted: Boolean = false

    private val volumeListener = object : Cast.Listener() {
        override fun onVolumeChanged() = syncVolume()
    }

    init {
        store.store.remoteConnection.flow
            .filter { it == ConnectionState.Connected }
            .onEach {
                val castSession = castContext.getCastSession()
                castSession?.addCastListener(volumeListener)
                // Syncing right after connecting picks up the receiver's current values without
                // waiting for a change callback.
                syncVolume()
            }
            .launchIn(scope)

        store.store.remoteVolume.flow
            .onEach(::processVolumeChange)
            .launchIn(scope)
    }

    override fun dispose() {
        // Cancelling the scope stops both collectors, so no further volume pushes happen after
        // dispose.
        scope.cancel()

        val castSession = castContext.getCastSession()
        castSession?.removeCastListener(volumeListener)
    }

    private fun syncVolume() {
        val castSession = castContext.getCastSession() ?: return
        val currentVolume = store.store.remoteVolume.value

        dispatchVolumeIfChanged(castSession, currentVolume)
        dispatchMuteIfChanged(castSession, currentVolume)
    }

    private var lastVolume: Volume? = null
    private fun processVolumeChange(newState: Volume) {
        val castSession = castContext.getCastSession() ?: return

        // Store values are percentages, so 40 is written as 0.4; the write is skipped when the
        // rounded session volume already matches, which avoids echoing back a value that came from
        // the session.
        if (CastVolumeUtil.getIntegerVolume(castSession) != newState.value) {
            try {
                castSession.volume = newState.value / 100.0
            } catch (e: IOException) {
                // a failed remote update is ignored
            }
        }

        if (castSession.isMute != newState.muted) {
            try {
                castSession.setMute(newState.muted)
            } catch (e: IOException) {
                // a failed remote update is ignored
            }
        }

        lastVolume = newState
    }

    private fun dispatchVolumeIfChanged(castSession: CastSession, currentVolume: Volume) {
        // If this dispatch updates remoteVolume, processVolumeChange finds the session already
        // matching and makes no remote volume call.
        if (currentVolume.value != CastVolumeUtil.getIntegerVolume(castSession)) {
            store.dispatch(
                PlaybackAction.SetRemoteVolume(
                    CastVolumeUtil.getIntegerVolume(castSession)
                )
            )
        }
    }

    private fun dispatchMuteIfChanged(castSession: CastSession, currentVolume: Volume) {
        // The old flag is captured before overwriting so a change can be detected below.
        val previousMuted = muted
        muted = castSession.isMute

        // A mismatch between the stored and the session mute flag is resolved toward the session:
        // muted dispatches Stop, unmuted dispatches Recreate.
        if (currentVolume.muted != castSession.isMute) {
            if (castSession.isMute) {
                store.dispatch(PlaybackAction.Stop)
            } else {
                store.dispatch(PlaybackAction.Recreate)
            }
        }

        // Events depend only on the session flag changing between syncs, not on the store; since
        // muted starts false, the first sync emits Muted only if the session is muted and emits
        // nothing otherwise.
        if (muted != previousMuted) {
            if (muted) {
                eventEmitter.emit(PlayerEvent.Muted())
            } else {
                eventEmitter.emit(PlayerEvent.Unmuted())
            }
        }
    }
}
