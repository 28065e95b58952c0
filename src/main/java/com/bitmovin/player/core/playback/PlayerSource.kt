/*
 * Declares what the engine needs from a playable source beyond the public Source API: DRM and
 * media-source providers, live settings, event reporting, track resolution, metadata scheduling,
 * reloading, attaching and buffer queries.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.audio.TrackGroupResolver
import com.bitmovin.player.core.datasource.DrmAwareMediaSourceProvider
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.events.PlayerEventListener
import com.bitmovin.player.core.media.TimedEventScheduler
import com.bitmovin.player.core.metadata.MetadataHolder
import com.bitmovin.player.core.source.SourceDrmSessionManagerProvider

internal interface PlayerSource : Source {

    val drmSessionManagerProvider: SourceDrmSessionManagerProvider

    /**
     * The ID of the source.
     */
    override val id: String


    val mediaSourceProvider: DrmAwareMediaSourceProvider

    /**
     * The live configuration of the source.
     */
    val liveConfig: SourceLiveConfig

    val eventReporter: SourceEventReporter

    val eventEmitter: PlayerEventListener

    val trackGroupResolver: TrackGroupResolver

    /**
     * Nullable, so callers must handle a source without a metadata scheduler.
     */
    val metadataScheduler: TimedEventScheduler<MetadataHolder>?

    fun reload()

    fun attach(sourceBundle: MediaSource)

    /**
     * Buffer level is queried per pair of buffer type and media type.
     */
    fun getBufferLevel(bufferType: BufferType, media: MediaType): BufferLevel
}
