package com.bitmovin.player.core.metadata

import com.bitmovin.player.api.metadata.Metadata

/**
 * Pairs player metadata with a type label for use in a schedule.
 */
internal data class MetadataHolder(
    val metadata: Metadata,
    val type: String,
)
