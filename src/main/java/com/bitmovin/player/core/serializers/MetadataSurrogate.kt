/*
 * Serializable pair of a Metadata entry list and a start time, whose serial name is fixed
 * independently of this package.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.MetadataSurrogate")
internal data class MetadataSurrogate(
    private val entries: List<Metadata.Entry>,
    private val startTime: Double,
)
