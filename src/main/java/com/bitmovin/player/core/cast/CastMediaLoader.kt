/*
 * Sends a playlist to a connected cast receiver as a queue load and reports the outcome as player
 * events. Each request runs in a coroutine on a main scope. It cancels any outstanding request,
 * compares the receiver's queue with the playlist unless a reload is forced, then issues the load
 * and keeps its pending result. The result callback clears that pending state and passes the
 * outcome to emitLoadResult or emitLoadError.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.media.ComponentFactory
import com.bitmovin.player.core.media.secondsToMs
import com.bitmovin.player.core.playback.PlayerSource
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import kotlinx.coroutines.launch

internal class CastMediaLoader(
    private val dependencyCreator: ComponentFactory,
    private val scopeProvider: ScopeProvider,
    private val eventEmitter: PlayerEventEmitter,
) {

    private val scope = scopeProvider.createMainScope(TAG)

    /**
     * The load still waiting for an answer; it is cancelled at the start of the next load request.
     */
    private var pendingResult: PendingResult<RemoteMediaClient.MediaChannelResult>? = null
    private var pendingSessionId: String? = null
    /**
     * startIndex picks the queue item to begin with and startPosition is in seconds. Without a
     * connected session the call returns after building the playlist and loads nothing.
     */
    fun loadMediaQueue(
        castSession: CastSession?,
        sources: List<PlayerSource>,
        remoteControlConfig: RemoteControlConfig,
        autoplay: Boolean,
        playbackRate: Double,
        startIndex: Int,
        startPosition: Double?,
        reload: Boolean,
    ) {
        val playlist = dependencyCreator.createPlaylist(sources, remoteControlConfig)

        // Nothing is loaded without a connected session.
        if (castSession?.isConnected() != true) return

        scope.launch {
            // Clearing first means a request that ends early below, for a missing client or a
            // skipped load, leaves no stale pending result behind.
            pendingResult?.cancel()
            pendingResult = null
            pendingSessionId = null

            val remoteMediaClient = castSession.remoteMediaClient ?: return@launch
            // With reload true the comparison is not run at all; otherwise the load happens only
            // when the receiver's queue differs from the playlist.
            val shouldLoad = reload || !checkShouldSkipLoad(
                remoteMediaClient,
                playlist,
                dependencyCreator,
                scopeProvider,
            )

            if (shouldLoad) {
                val result = remoteMediaClient
                    .load(
                        MediaLoadRequestData.Builder()
                            .setQueueData(playlist.buildLoadRequest(startIndex))
                            .setPlaybackRate(playbackRate)
                            .setAutoplay(autoplay)
                            .apply {
                                if (startPosition != null) {
                                    // setCurrentTime takes milliseconds, so the seconds value is
                                    // converted; with a null startPosition no start time is set.
                                    setCurrentTime(startPosition.secondsToMs())
                                }
                            }
                            .build(),
                    )

                @Suppress("CallbackName")
                result.setResultCallback(object : ResultCallback<RemoteMediaClient.MediaChannelResult> {
                    override fun onResult(loadResult: RemoteMediaClient.MediaChannelResult) {
                        // A canceled request keeps the pending state.
                        if (loadResult.getStatus().statusCode != CommonStatusCodes.CANCELED) {
                            // A cancel happens only when a newer load starts, and by then
                            // pendingResult may already refer to that newer request, so clearing
                            // it on a canceled result would drop the wrong one.
                            pendingSessionId = null
                            pendingResult = null
                        }
                        val mediaError = loadResult.mediaError

                        // A canceled or failed status without a media error still goes to
                        // emitLoadResult, which reports whatever status came back.
                        if (mediaError == null) {
                            emitLoadResult(eventEmitter, loadResult)
                        } else {
                            emitLoadError(eventEmitter, mediaError, loadResult.getStatus())
                        }
                    }
                })
                // Stored so the next call to loadMediaQueue can cancel it.
                pendingResult = result
            }
        }
    }

    private companion object {
        const val TAG = "CastMediaLoader"
    }
}
