/*
 * Sends player commands to the Cast receiver's remote media client: subtitle and audio track
 * selection, playback speed, live time shifting and jumps to a position in a source. Each command
 * is posted to the main thread through the handler. A command does nothing when there is no
 * connected cast session. Event-bus calls are delegated to cafStateConverter. Its playback state
 * decides whether a time shift applies and whether playback resumes after a queue jump. Calling
 * dispose releases the converter and sets a flag that makes later track, speed and time-shift
 * calls return early.
 */
package com.bitmovin.player.core.cast

import android.os.Handler
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.events.EventBus
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.media.secondsToMs
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.playback.clampToLivePosition
import com.bitmovin.player.event.PrivateCastEvent
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import org.json.JSONObject

internal class EventDispatcher(
    private val castContext: CastContext,
    private val mainHandler: Handler,
    private val eventEmitter: PlayerEventEmitter,
    private val sourceProvider: SourceProvider,
    private val cafStateConverter: CafStateConverter,
    private val castSourcesMapper: CastController,
) : EventBus<PrivateCastEvent> by cafStateConverter, CastMessagingService {
    /**
     * Set once by dispose. setSubtitle, setAudio, setPlaybackSpeed and timeShift check it first
     * and return without touching the session.
     */
    private var disposed = false

    /**
     * Releases any resources held by this instance. This instance must not be used after calling
     * this method.
     */
    override fun dispose() {
        // The converter is released before the flag is set, so both happen on every dispose call,
        // including a repeated one.
        cafStateConverter.release()
        disposed = true
    }

    override fun setSubtitle(identifier: String?) {
        if (disposed) {
            return
        }

        setTracks(identifier) { mediaStatus ->
            mediaStatus.availableSubtitleMediaTracks
        }
    }

    override fun setAudio(identifier: String?) {
        if (disposed) {
            return
        }

        setTracks(identifier) { mediaStatus ->
            mediaStatus.availableAudioMediaTracks
        }
    }

    /**
     * Builds the new active-track list by keeping the active ids that are not among the selectable
     * type's tracks, then appending the requested id. For example, active [1, 5], selectable
     * subtitles [5, 6] and identifier "6" give [1] and then [1, 6]. A null media status gives an
     * empty starting list.
     */
    private fun setTracks(identifier: String?, allSelectableTracks: (MediaStatus?) -> List<MediaTrack>) {
        ThreadingUtil.runOnMainThread(mainHandler) {
            val remoteMediaClient =
                    castContext.sessionManager.currentCastSession?.takeIf { it.isConnected }?.remoteMediaClient
                            ?: return@runOnMainThread

            val mediaStatus = remoteMediaClient.mediaStatus

            // keeps the active tracks of the other type and replaces those of the selectable type
            val ids: MutableList<Long> = allSelectableTracks(mediaStatus).map { it.id }
                    .let { allTrackIds ->
                        mediaStatus?.activeTrackIds
                                ?.filter { it !in allTrackIds }
                                ?.toMutableList()
                                ?: mutableListOf()
                    }

            // A null or non-numeric identifier adds nothing, so every track of the selectable type
            // ends up deactivated while tracks of the other type stay active.
            identifier?.toLongOrNull()?.let { ids.add(it) }

            remoteMediaClient.setActiveMediaTracks(ids.toLongArray())
        }
    }

    override fun setPlaybackSpeed(speed: Float) {
        if (disposed) {
            return
        }
        ThreadingUtil.runOnMainThread(mainHandler) {
            val remoteMediaClient =
                    castContext.sessionManager.currentCastSession?.takeIf { it.isConnected }?.remoteMediaClient ?: return@runOnMainThread

            remoteMediaClient.setPlaybackRate(speed.toDouble())
        }
    }

    /**
     * Only applies to live playback. A positive offset passes through clampToLivePosition. A zero
     * or negative offset is used unchanged as an offset from the receiver's current position.
     */
    override fun timeShift(seconds: Double) {
        if (disposed) {
            return
        }
        if (!cafStateConverter.playbackState.isLive) {
            return
        }

        val secondsLeft = if (seconds > 0) {
            seconds.clampToLivePosition()
        } else {
            seconds
        }

        ThreadingUtil.runOnMainThread(mainHandler) {
            val remoteMediaClient =
                    castContext.sessionManager.currentCastSession?.takeIf { it.isConnected }?.remoteMediaClient ?: return@runOnMainThread

            // The target is this approximate position plus the offset. For example, 60000 ms with
            // an offset of -10 s seeks to 50000 ms.
            val currentPosition = remoteMediaClient.approximateStreamPosition
            val millis = secondsToMs(secondsLeft)
            // Only an offset of exactly 0.0 sets the seek-to-infinite flag, which asks the
            // receiver for the live edge.
            val isAtLiveEdge = secondsLeft == 0.0

            val seekOptions = MediaSeekOptions.Builder()
                    .setPosition(millis + currentPosition)
                    .setIsSeekToInfinite(isAtLiveEdge)
                    .build()

            remoteMediaClient.seek(seekOptions)
        }
    }

    /**
     * Negative positions are clamped to 0. When the target is the very same instance as the active
     * source (identity, not equality), this is a plain seek within the current item. Otherwise the
     * source is mapped to its Cast queue item and the receiver jumps there at that offset.
     */
    override fun playAdAt(to: Source, position: Double) {
        val seekTarget = if (position < 0) 0.0 else position
        val seekTargetInMillis = secondsToMs(seekTarget)
        ThreadingUtil.runOnMainThread(mainHandler) {
            val remoteMediaClient =
                    castContext.sessionManager.currentCastSession?.takeIf { it.isConnected }?.remoteMediaClient ?: return@runOnMainThread
            val currentSource = sourceProvider.activeSource

            if (currentSource === to) {
                val seekOptions = MediaSeekOptions.Builder()
                    .setPosition(seekTargetInMillis)
                    .build()

                remoteMediaClient.seek(seekOptions)
            } else {
                val cafSourceItemId = castSourcesMapper.getItemId(to)

                if (cafSourceItemId != null) {
                    // Read before queueJumpToItem, so the callback can restore the playing or
                    // paused state from before the jump.
                    val shouldContinueAfterSeek = cafStateConverter.playbackState.isPlayingOrBuffering

                    remoteMediaClient.queueJumpToItem(
                        cafSourceItemId,
                        seekTargetInMillis,
                        JSONObject(),
                    )
                        .setResultCallback {
                            // The callback ignores the result, so play or pause is sent whatever
                            // the jump's outcome.
                            when {
                                shouldContinueAfterSeek -> remoteMediaClient.play()
                                else -> remoteMediaClient.pause()
                            }
                        }
                } else {
                    // Reached when the source has no Cast queue item id. Nothing is sent to the
                    // receiver in that case.
                    emitSeekWarning()
                }
            }
        }
    }

    /**
     * Reports the failed mapping both as a player Warning event and in the package log, using the
     * same message.
     */
    private fun emitSeekWarning() {
        eventEmitter.emit(
            PlayerEvent.Warning(
                code = PlayerWarningCode.CastSourceMappingFailed,
                message = "Seeking on the remote player is not possible, as the playlist state is inconsistent",
            )
        )
        logger.warn("Seeking on the remote player is not possible, as the playlist state is inconsistent")
    }
}
