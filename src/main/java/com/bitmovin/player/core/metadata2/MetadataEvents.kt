package com.bitmovin.player.core.metadata2

import androidx.media3.common.m_2
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.core.util2.MetadataParser
import n3.a_2
import q3.h_2

/**
 * Extracts the [Metadata] and its type from the given [m_2].
 *
 * The type is decided by the first entry:
 * - [h_2] maps to `ID3`
 * - [a_2] maps to `EMSG`
 *
 * Returns `null` for any other entry type.
 */
private fun m_2.toTaggedMetadata(startTime: Double): Pair<Metadata, String>? =
    when (h[0]) {
        is h_2 -> Pair(MetadataParser.buildId3Metadata(this, startTime), "ID3")
        is a_2 -> Pair(MetadataParser.buildEventMetadata(this, startTime), "EMSG")
        else -> null
    }

/**
 * Transforms Media3 [m_2] into a [PlayerEvent.Metadata]
 */
internal fun m_2.toPlayerMetadataEvent(startTime: Double): PlayerEvent.Metadata? =
    toTaggedMetadata(startTime)?.let { (metadata, type) -> PlayerEvent.Metadata(metadata, type) }

/**
 * Transforms Media3 [m_2] into a [SourceEvent.MetadataParsed]
 */
internal fun m_2.toSourceMetadataEvent(startTime: Double): SourceEvent.MetadataParsed? =
    toTaggedMetadata(startTime)?.let { (metadata, type) -> SourceEvent.MetadataParsed(metadata, type) }
