package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An [AdConfig] implementation that allows for creating an instance by deserializing a JSON
 * or some alternative encoding.
 */
@Serializable
@SerialName("com.bitmovin.player.json.serializers.DefaultAdConfigSurrogate")
internal data class DefaultAdConfigSurrogate(override val replaceContentDuration: Double?) : AdConfig
