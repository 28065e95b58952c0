/*
 * Provides a serializable ImaAdBreakConfig under a fixed serial name. The single tag and each
 * fallback tag are handled by contextual serializers, so an AdTag serializer must be registered in
 * the serializers module.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because fallbackTags is an array, the generated equals and hashCode compare it by reference, not
 * by its contents.
 */
@Suppress("ArrayInDataClass")
@Serializable
@SerialName("com.bitmovin.player.json.serializers.DefaultImaAdBreakConfigSurrogate")
internal data class DefaultImaAdBreakConfigSurrogate(
    override val replaceContentDuration: Double?,
    override val id: String,
    override val fallbackTags: Array<@Contextual AdTag>,
    override val position: String,
    override val skippableAfter: Double?,
    @Contextual override val tag: AdTag,
) : ImaAdBreakConfig
