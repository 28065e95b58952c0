/*
 * Collects a player's operations as one interface: renderer, track and format queries, positions
 * and durations, seeking and play-when-ready, playlist edits with media sources, surface and
 * volume, registration pairs for player, analytics and metadata listeners, live-offset queries and
 * initialization callbacks. Only signatures are declared, so threading, units and error behaviour
 * come from each implementation.
 */
package com.bitmovin.player.core.exoplayer

import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import androidx.media3.common.Format
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.video.VideoFrameMetadataListener
import com.bitmovin.player.core.metadata2.MetadataListener
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * This interface captures all the necessary methods to control an ExoPlayer that we need internally.
 */
internal interface PlayerEngine {
    val renderers: Array<RendererCapabilities>

    val audioFormat: Format?
    var audioSessionId: Int
    /**
     * Nullable, like currentTimeline and both formats, so callers must check for null before
     * reading tracks.
     */
    val currentTracks: Tracks?
    val videoFormat: Format?

    fun getRendererType(index: Int): Int
    val rendererCount: Int

    val playbackLooper: Looper
    fun release()

    fun stop()

    val duration: Long
    val contentPosition: Long
    val currentPosition: Long
    val bufferedPosition: Long
    val totalBufferedDuration: Long

    /**
     * There are two seek overloads: one takes only a position, the other also picks a media item
     * by index. setSeekParameters accepts null.
     */
    fun seekTo(positionMs: Long)
    fun seekTo(mediaItemIndex: Int, positionMs: Long)
    fun setSeekParameters(seekParameters: SeekParameters?)

    val playbackState: Int
    val suppressionReason: Int
    var playWhenReady: Boolean

    var playbackParameters: PlaybackParameters

    val currentTimeline: Timeline?
    fun setMediaSourceList(mediaSources: List<MediaSource?>?, resetPosition: Boolean)
    fun clearMediaItems()
    fun addMediaSource(index: Int, mediaSource: MediaSource)
    fun removeMediaItem(index: Int)

    fun setVideoSurface(surface: Surface?)
    fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?)
    fun setVolume(volume: Float)

    /**
     * Player and analytics listeners have separate add and remove pairs, and the metadata pair
     * below is named EventListener although it takes a MetadataListener.
     */
    fun addListener(listener: Player.Listener)
    fun removeListener(listener: Player.Listener)
    fun addAnalyticsListener(listener: AnalyticsListener)
    fun removeAnalyticsListener(listener: AnalyticsListener)

    fun setVideoFrameMetadataListener(listener: VideoFrameMetadataListener)

    fun setLiveOffsetTarget(liveOffsetTarget: Long)
    val targetLiveOffsetUs: Long
    val minPossibleLiveOffsetUs: Long
    val isCurrentMediaItemLive: Boolean
    val currentLiveOffset: Long

    fun addEventListener(listener: MetadataListener)
    fun removeEventListener(listener: MetadataListener)

    fun addInitializedCallback(callback: () -> Unit)
    fun removeInitializedCallback(callback: () -> Unit)
}
