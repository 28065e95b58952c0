/*
 * Serializable container that pairs an optional license URL with an optional list of HTTP headers
 * for DRM configuration.
 */
package com.bitmovin.player.core.serializers

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * licenseUrl is carried under the key LA_URL. A null headers list is left out whatever the
 * format's encodeDefaults setting, and each header goes through HttpHeader.Serializer.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.bitmovin.player.json.serializers.DrmConfigContainer")
internal data class DrmConfigContainer(
    @SerialName("LA_URL") val licenseUrl: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val headers: List<@Serializable(with = HttpHeader.Serializer::class) HttpHeader>? = null
)
