/*
 * Writes an AdBreakConfig2 by copying six of its properties into a
 * DefaultImaAdBreakConfigSurrogate and encoding that surrogate. Reading back is not supported.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.ads2.AdBreakConfig2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultImaAdBreakConfigSerializer : KSerializer<AdBreakConfig2> {
    /**
     * The descriptor is taken from the surrogate's serializer, so the declared schema matches what
     * serialize actually emits.
     */
    override val descriptor: SerialDescriptor = DefaultImaAdBreakConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): AdBreakConfig2 {
        // Every decode attempt ends here with a SerializationException.
        throw SerializationException("Deserializing DefaultImaAdBreakConfig is not implemented")
    }

    override fun serialize(encoder: Encoder, value: AdBreakConfig2) {
        val surrogate = DefaultImaAdBreakConfigSurrogate(
            replaceContentDuration = value.replaceContentDuration,
            id = value.id,
            fallbackTags = value.fallbackTags,
            position = value.position,
            skippableAfter = value.skippableAfter,
            tag = value.tag,
        )
        encoder.encodeSerializableValue(
            DefaultImaAdBreakConfigSurrogate.serializer(),
            surrogate,
        )
    }
}
