/*
 * Writes an ad break model by copying its fields into a surrogate and delegating to the
 * surrogate's generated serializer. Reading is refused.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.ads2.ImaAdBreakModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes a `DefaultImaAdBreak` through `ImaAdBreakSurrogate`. Deserialization is not supported.
 */
internal object DefaultImaAdBreakSerializer : KSerializer<ImaAdBreakModel> {

    /**
     * Reusing the surrogate's descriptor keeps the declared schema identical to what serialize
     * writes.
     */
    override val descriptor: SerialDescriptor = ImaAdBreakSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ImaAdBreakModel {
        // Decoding always throws, so data written by this serializer cannot be read back through
        // it.
        throw UnsupportedOperationException("Deserializing DefaultImaAdBreak is not implemented")
    }

    override fun serialize(encoder: Encoder, value: ImaAdBreakModel) {
        // Each surrogate field is copied from the model property of the same name. A new model
        // property is not written unless it is added both here and to the surrogate.
        val surrogate = ImaAdBreakSurrogate(
            replaceContentDuration = value.replaceContentDuration,
            id = value.id,
            scheduleTime = value.scheduleTime,
            fallbackTags = value.fallbackTags,
            position = value.position,
            skippableAfter = value.skippableAfter,
            tag = value.tag,
            currentFallbackIndex = value.currentFallbackIndex,
            ads = value.ads,
        )

        encoder.encodeSerializableValue(ImaAdBreakSurrogate.serializer(), surrogate)
    }
}
