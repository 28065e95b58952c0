/*
 * Converts PlayerEvent.AdBreakStarted to and from kotlinx.serialization formats using a descriptor
 * with one element, adBreak. Decoding reads element indices in a loop, and encoding may leave the
 * element out entirely. In both directions the AdBreak goes through a ContextualSerializer, which
 * falls back to polymorphic AdBreak serialization. The file-level suppressions give access to
 * internal library helpers such as PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AdBreakStartedSerializer : KSerializer<PlayerEvent.AdBreakStarted> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdBreakStarted",
        null,
        1,
    ).apply {
        // Because the element is optional, input that has no adBreak key decodes to an event whose
        // ad break is null, rather than failing.
        addElement("adBreak", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdBreakStarted {
        val composite = decoder.beginStructure(descriptor)
        // The return value is ignored, so the loop below always asks the decoder for element
        // indices, even when the format could hand elements over in order.
        composite.decodeSequentially()
        var adBreak: AdBreak? = null
        var decoding = true
        while (decoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                // The current value is passed in as the previous one, so if the key appears more
                // than once, the last decoded ad break is the one kept.
                0 -> adBreak = composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    // Falls back to polymorphic serialization when no contextual serializer is registered
                    ContextualSerializer(
                        AdBreak::class,
                        PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                        emptyArray(),
                    ),
                    adBreak,
                )
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure must be closed before the event is built, so the decoder can finish
        // consuming the object.
        composite.endStructure(descriptor)
        return PlayerEvent.AdBreakStarted(adBreak)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdBreakStarted) {
        val composite = encoder.beginStructure(descriptor)
        // A null ad break is skipped when the encoder omits defaults. Decoding the resulting input
        // still gives a null ad break, because the element is optional.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.adBreak != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(
                    AdBreak::class,
                    PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                    emptyArray(),
                ),
                value.adBreak,
            )
        }
        composite.endStructure(descriptor)
    }
}
