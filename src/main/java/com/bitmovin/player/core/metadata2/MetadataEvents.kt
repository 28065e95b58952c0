package com.bitmovin.player.core.metadata2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.core.util2.MetadataParser
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.id3.Id3Frame

/**
 * Extracts the [Metadata] and its type from the given [androidx.media3.common.Metadata].
 *
 * The type is decided by the first entry:
 * - [Id3Frame] maps to `ID3`
 * - [EventMessage] maps to `EMSG`
 *
 * Returns `null` for any other entry type.
 */
private fun androidx.media3.common.Metadata.toTaggedMetadata(startTime: Double): Pair<Metadata, String>? =
    when (get(0)) {
        is Id3Frame -> Pair(MetadataParser.buildId3Metadata(this, startTime), "ID3")
        is EventMessage -> Pair(MetadataParser.buildEventMetadata(this, startTime), "EMSG")
        else -> null
    }

/**
 * Transforms Media3 [androidx.media3.common.Metadata] into a [PlayerEvent.Metadata]
 */
internal fun androidx.media3.common.Metadata.toPlayerMetadataEvent(startTime: Double): PlayerEvent.Metadata? =
    toTaggedMetadata(startTime)?.let { (metadata, type) -> PlayerEvent.Metadata(metadata, type) }

/**
 * Transforms Media3 [androidx.media3.common.Metadata] into a [SourceEvent.MetadataParsed]
 */
internal fun androidx.media3.common.Metadata.toSourceMetadataEvent(startTime: Double): SourceEvent.MetadataParsed? =
    toTaggedMetadata(startTime)?.let { (metadata, type) -> SourceEvent.MetadataParsed(metadata, type) }
