/*
 * Helpers for loading media onto a cast receiver: one decides whether the receiver's current queue
 * already matches a playlist, so a load can be skipped, and two turn a finished load into player
 * events. The skip check wraps the remote client's media queue in a controller from the component
 * factory and asks the playlist to compare itself with it. It suspends, so it must be called from
 * a coroutine. A load that ends without a media error becomes an informational event carrying the
 * cast status, while one with a media error becomes a remote-playback warning.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.media.ComponentFactory
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Status

/**
 * Whether a load can be skipped because the SDK-provided queue is already loaded, or not.
 */
internal suspend fun checkShouldSkipLoad(
    remoteMediaClient: RemoteMediaClient,
    bitmovinMediaQueue: Playlist,
    dependencyCreator: ComponentFactory,
    scopeProvider: ScopeProvider,
): Boolean {
    val mediaQueue = remoteMediaClient.getMediaQueue()

    // A fresh controller is built for each check; true means the receiver already holds this
    // playlist and the caller may skip loading.
    return bitmovinMediaQueue.isMediaQueueEqual(
        createPlaylistController(
            mediaQueue,
            dependencyCreator,
            scopeProvider,
        ),
    )
}

private fun createPlaylistController(
    mediaQueue: MediaQueue,
    dependencyCreator: ComponentFactory,
    scopeProvider: ScopeProvider,
): PlaylistController = dependencyCreator.createMediaQueueController(mediaQueue, scopeProvider)

internal fun emitLoadResult(
    eventEmitter: PlayerEventEmitter,
    result: RemoteMediaClient.MediaChannelResult,
) {
    eventEmitter.emit(
        PlayerEvent.Info(
            message =
            "Loading the stream on the connected cast-compatible device resulted in cast status " +
                "${result.getStatus()}. See https://developers.google.com/android/reference/com/google/android/" +
                "gms/cast/CastStatusCodes for details. ",
        ),
    )
}

internal fun emitLoadError(
    eventEmitter: PlayerEventEmitter,
    error: MediaError,
    status: Status,
) {
    // trimIndent strips the shared leading indentation, so each line of the message starts at
    // column zero.
    eventEmitter.emit(
        PlayerEvent.Warning(
            code = PlayerWarningCode.RemotePlaybackFailed,
            message = """
                    A media error occurred when loading the stream on the connected cast-compatible device:
                    Cast Status: $status
                    Reason: ${error.reason}
                    Type: ${error.type}
                    Detailed error code: ${error.detailedErrorCode}

                    See https://developers.google.com/android/reference/com/google/android/gms/cast/MediaError for details.
                    """.trimIndent(),
        ),
    )
}
