/*
 * Serializable record of a nullable description and url, id and type strings; all four are
 * required in input, though description may be null.
 */
package com.bitmovin.player.core.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.UrlLinkFrameSurrogate")
internal data class UrlLinkFrameSurrogate(
    private val description: String?,
    private val url: String,
    private val id: String,
    private val type: String,
)
