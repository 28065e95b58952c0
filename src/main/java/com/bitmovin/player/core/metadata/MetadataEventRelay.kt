/*
 * Turns ExoPlayer metadata into source-level and player-level metadata events. The three-argument
 * onMetadata finds the source through the current timeline window's media item and converts the
 * start time into that source's timestamp, leaving it unchanged for VOD. It caches that time under
 * a time-independent key and emits a source event. The one-argument onMetadata looks up the cached
 * time by the same key, falling back to the current playback time, and emits a player event on the
 * main scope. The cache grows until clearStartTimes empties it.
 */
package com.bitmovin.player.core.metadata

import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.metadata2.MetadataListener
import com.bitmovin.player.core.metadata2.toPlayerMetadataEvent
import com.bitmovin.player.core.metadata2.toSourceMetadataEvent
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getSourceId
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.time.isVod
import com.bitmovin.player.core.time.toTimestampForSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class MetadataEventRelay(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val sourceProvider: SourceProvider,
    private val eventEmitter: PlayerEventEmitter,
    private val exoPlayer: PlayerEngine,
) : MetadataListener, Player.Listener, Disposable {

    private val scope: CoroutineScope = scopeProvider.createMainScope()
    /**
     * Keys are always stored with presentation time unset, via resetStartTime, so both callbacks
     * build the same key.
     */
    private val startTimes = mutableMapOf<Metadata, Double>()

    override fun dispose() {
        scope.cancel()
    }

    fun clearStartTimes() {
        startTimes.clear()
    }

    override fun onMetadata(exoMetadata: Metadata) {
        // Empty metadata produces no event and no lookup.
        if (exoMetadata.length() == 0) {
            return
        }

        val absoluteStartTime = resolveStartTime(exoMetadata)
        val playerMetadataEvent = exoMetadata.toPlayerMetadataEvent(absoluteStartTime)
        playerMetadataEvent?.let {
            // Emission is launched, so it runs after this call returns; once dispose cancels the
            // scope, nothing more is emitted.
            scope.launch { eventEmitter.emit(playerMetadataEvent) }
        }
    }

    private fun resolveStartTime(metadata: Metadata): Double {
        // Without a prior windowed callback for this metadata, the playback time at delivery is
        // used instead.
        return startTimes[metadata.resetStartTime()] ?: store.playbackState.playbackTime.value
    }

    /**
     * Returns null while the source has no window information yet, and the caller then keeps the
     * raw start time.
     */
    private fun adjustStartTime(startTime: Double, source: PlayerSource): Double? {
        val sourceWindowInformation =
            store.getState(SourceStateStore2::class, source.id).windowInformation.value ?: return null

        return if (sourceWindowInformation.isVod) startTime
        else sourceWindowInformation.toTimestampForSource(startTime, source.config.type)
    }

    override fun onMetadata(metadata: Metadata, startTime: Double, windowIndex: Int?) {
        // Without a window index the source cannot be resolved, so nothing is cached or emitted.
        if (metadata.length() == 0 || windowIndex == null) {
            return
        }

        // Returns before caching, so a later player event falls back to playback time.
        val timeline = exoPlayer.currentTimeline ?: return
        val window = timeline.getWindow(windowIndex, Timeline.Window())
        val mediaItem = window.mediaItem
        val sourceId = mediaItem.getSourceId()
        val source = sourceProvider.getSource(sourceId)

        val adjustedStartTime = adjustStartTime(startTime, source) ?: startTime
        // Stored for the one-argument onMetadata, which reads it when the same metadata is
        // delivered there.
        startTimes[metadata.resetStartTime()] = adjustedStartTime

        metadata.toSourceMetadataEvent(adjustedStartTime)?.let {
            source.eventEmitter.emit(it)
        }
    }
}
