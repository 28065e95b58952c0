/*
 * Serializable holder for one optional receiver stylesheet URL; when the field is absent from the
 * input, it decodes to null.
 */
package com.bitmovin.player.core.serializers

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is an experimental serialization API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.bitmovin.player.json.serializers.RemoteControlConfigSurrogate")
internal data class RemoteControlConfigSurrogate(
    // Only written when set.
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    private val receiverStylesheetUrl: String? = null,
)
