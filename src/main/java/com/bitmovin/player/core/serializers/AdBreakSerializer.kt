/*
 * Encodes any AdBreak subtype by copying its id, schedule time, ads and replaced-content duration
 * into an AdBreakSurrogate and writing that with the surrogate's serializer; decoding is not
 * supported.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdBreak
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

internal abstract class AdBreakSerializer<T : AdBreak>(serializedClass: KClass<T>) : KSerializer<T> {
    /**
     * Named after the concrete subclass given to the constructor, with the surrogate's descriptor
     * passed as a type parameter rather than as elements.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serializedClass.qualifiedName.toString(),
        AdBreakSurrogate.serializer().descriptor,
    )

    /**
     * Always throws, whatever the input.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing AdBreak not implemented")
    }

    override fun serialize(encoder: Encoder, value: T) {
        val surrogate = AdBreakSurrogate(
            id = value.id,
            scheduleTime = value.scheduleTime,
            ads = value.ads,
            replaceContentDuration = value.replaceContentDuration,
        )
        encoder.encodeSerializableValue(AdBreakSurrogate.serializer(), surrogate)
    }
}
