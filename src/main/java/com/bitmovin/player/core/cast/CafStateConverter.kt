/*
 * Attaches to the remote media client of the current cast session and turns each status the client
 * reports into events on the cast event bus. Session callbacks move the status callback from one
 * client to the next. For each status, the available audio and subtitle tracks are dispatched
 * first, then the player state, which is also kept in playbackState. Registration runs on the main
 * handler, and so does the removal of the session listener in release. The released flag stops
 * both a registration still waiting in the queue and any later status.
 */
package com.bitmovin.player.core.cast

import android.os.Handler
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.events.CastEventBus
import com.bitmovin.player.core.events.EventBus
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.event.PrivateCastEvent
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Follows the remote media client of the current cast session and turns each status it reports
 * into private cast events: the available tracks and the receiver's player state.
 */
internal class CafStateConverter(
    private val castContext: CastContext,
    private val castSessionListener: CastSessionListener,
    private val castEventBus: CastEventBus,
    eventEmitter: PlayerEventEmitter,
    private val mainHandler: Handler,
) : EventBus<PrivateCastEvent> by castEventBus, Disposable {

    /**
     * The last state the receiver reported; the empty state until the first status arrives.
     */
    var playbackState: PlayerState = PlayerState()
        private set

    private var remoteMediaClient: RemoteMediaClient? = null
    private var released = false

    private val statusCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            // The status is read from the client attached at that moment, which can be null after
            // a switch.
            onMediaStatus(remoteMediaClient?.mediaStatus)
        }
    }

    private val sessionListener = object : CastSessionCallbacks() {
        override fun onSessionStarted(castSession: CastSession, sessionId: String) =
            attach(castSession.remoteMediaClient)

        override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) =
            attach(castSession.remoteMediaClient)

        override fun onSessionEnded(castSession: CastSession, error: Int) {
            attach(null)
            castSessionListener.reset()
            // Resets to the empty state so that a later session does not start from the last
            // session's values.
            playbackState = PlayerState()
        }
    }

    init {
        // Posted, so the session manager is used on the handler's thread even when this object is
        // built on another thread.
        mainHandler.post {
            if (released) return@post
            castContext.sessionManager.addSessionManagerListener(sessionListener, CastSession::class.java)
            // Picks up a session that was already running when this object was built, since that
            // session's start callback has already passed.
            attach(castContext.sessionManager.currentCastSession?.remoteMediaClient)
        }
    }

    private fun attach(client: RemoteMediaClient?) {
        // Attaching the same client again does nothing, so resuming the current session does not
        // register the callback twice.
        if (client === remoteMediaClient) return
        remoteMediaClient?.unregisterCallback(statusCallback)
        remoteMediaClient = client
        client?.registerCallback(statusCallback)
        castSessionListener.onRemoteMediaClient(client)
        // The client's current status is handled at once rather than waiting for its next update.
        client?.mediaStatus?.let(::onMediaStatus)
    }

    /**
     * Publishes the tracks first, so listeners of the player state already know them.
     */
    fun onMediaStatus(mediaStatus: MediaStatus?) {
        if (released) return
        // The listener is handed the client on every status, not only when the client changes.
        castSessionListener.onRemoteMediaClient(remoteMediaClient)
        castEventBus.dispatch(
            PrivateCastEvent.GetAvailableAudio(mediaStatus.availableAudioTracks.toTypedArray()),
        )
        castEventBus.dispatch(
            PrivateCastEvent.GetAvailableSubtitles(mediaStatus.availableSubtitleTracks.toTypedArray()),
        )
        val state = mediaStatus.toPlayerState()
        playbackState = state
        castEventBus.dispatch(PrivateCastEvent.PlayerState(state))
    }

    fun release() {
        if (released) return
        released = true
        remoteMediaClient?.unregisterCallback(statusCallback)
        remoteMediaClient = null
        // Posted to the same handler as the registration in init, so it runs after any
        // registration that was still queued.
        mainHandler.post {
            castContext.sessionManager.removeSessionManagerListener(sessionListener, CastSession::class.java)
        }
    }

    /**
     * dispose and release are the same call; a second call returns at once because of the released
     * flag.
     */
    override fun dispose() = release()
}
