/*
 * Derives live latency, live offset and current time, in seconds, for sourceProvider's
 * pendingSource from the window timing kept in the player store. Every getter recomputes on each
 * read. Each one yields 0.0 when there is no such source or the data it needs is missing.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media.msToUs
import com.bitmovin.player.core.media.usToSeconds
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.playback2.SeekRequest
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.state.getState

internal class DefaultLiveTimeProvider(
    private val store: PlayerStore,
    private val sourceProvider: SourceProvider,
    private val exoPlayer: PlayerEngine,
) : LiveTimeProvider {

    /**
     * This is null unless the window is a LiveWindowInformation. The source type travels with the
     * window because HLS and other types map window positions differently.
     */
    private val liveWindow: Pair<LiveWindowInformation, SourceType>?
        get() = sourceProvider.pendingSource?.let { currentSource ->
            (store.getState<SourceStateStore2>(currentSource.id).windowInformation.value as? LiveWindowInformation)?.let {
                Pair(it, currentSource.config.type)
            }
        }

    override val liveOffset: Double
        get() {
            return liveWindow?.let {
                val windowInformation = it.first
                val sourceType = it.second
                val windowStartPositionInSession = windowInformation.toPositionForSource(
                    positionInWindow = 0, sourceType = sourceType,
                )
                // For HLS the start position is windowStartTime minus sessionStartTime, which
                // leaves sessionStartTime: with 10_000_000 and 4_000_000 microseconds the offset
                // is 4.0. For other types the offset is 0.0.
                return (windowInformation.windowStartTime - windowStartPositionInSession).usToSeconds()
            } ?: 0.0
        }

    override val liveLatency: Double
        get() {
            return liveWindow?.let {
                val windowInformation = it.first
                val sourceType = it.second
                val startPositionInSession = windowInformation.toPositionForSource(
                    positionInWindow = 0, sourceType = sourceType,
                )
                val windowStartTimeInSession = windowInformation.windowStartTime - windowInformation.sessionStartTime

                // For HLS both terms equal windowStartTime minus sessionStartTime, giving 0.0. For
                // other types the start position is windowStartTime itself, so the result is minus
                // sessionStartTime, in seconds.
                return (windowStartTimeInSession - startPositionInSession).usToSeconds()
            } ?: 0.0
        }

    override val currentTime: Double
        get() = sourceProvider.pendingSource?.let { currentSource ->
            when (val seekRequestValue = store.playbackState.playheadMode.value) {
                is SeekRequest.Unspecified -> {
                    // The engine position is converted from milliseconds to microseconds before it
                    // is mapped into the window. A null window makes the whole getter return 0.0.
                    store.getState<SourceStateStore2>(currentSource.id)
                        .windowInformation.value
                        ?.getPositionInWindow(
                            exoPlayer.currentPosition.msToUs(),
                            currentSource.config.type,
                        )
                }
                is SeekRequest.Seek -> {
                    // While a seek is pending, its stored origin position is reported only if that
                    // origin belongs to this source.
                    if (seekRequestValue.from.sourceId == currentSource.id) {
                        seekRequestValue.from.position
                    } else {
                        0.0
                    }
                }
                is SeekRequest.TimeShift -> {
                    seekRequestValue.from
                }
            }
        } ?: 0.0

    override fun dispose() {
    }
}
