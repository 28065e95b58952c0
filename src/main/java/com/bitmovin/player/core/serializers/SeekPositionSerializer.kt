/*
 * Serializes SeekPosition as a two-element structure in which element 0 is the source and element
 * 1 is the time as a double. The source goes through a contextual serializer that falls back to
 * polymorphic serialization of Source. Decoding accepts the elements in any order and records each
 * one read in a bit mask. It then throws the library's missing-field exception unless both were
 * present. The file-level suppressions and opt-ins give access to internal library helpers such as
 * PluginGeneratedSerialDescriptor and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object SeekPositionSerializer : KSerializer<SeekPosition> {
    /**
     * The last argument is the element count and must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.data.SeekPosition",
        null,
        2
    ).apply {
        // Passing false marks both elements as required, which matches the mask check in
        // deserialize.
        addElement("source", false)
        addElement("time", false)
    }

    override fun serialize(
        encoder: Encoder,
        value: SeekPosition,
    ) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), arrayOf()),
                value.source
            )
            encodeDoubleElement(descriptor, 1, value.time)
        }
    }

    override fun deserialize(decoder: Decoder): SeekPosition {
        var seekPosition: Source? = null
        // This value is used only if element 1 was read, because the mask check rejects input
        // without it.
        var time = 0.0
        // Bit mask of the elements that were read
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index: Int = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        seekPosition = decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), arrayOf()),
                            seekPosition
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        time = decodeDoubleElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: input with only source gives seen = 1, and 1 and 3 is 1, not 3, so the call
        // throws and reports time as missing.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The assertion relies on bit 1 having confirmed that source was decoded.
        return SeekPosition(seekPosition!!, time)
    }
}
