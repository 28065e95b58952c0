/*
 * Serializes the Play event as a structure with one required Double element, time, and rebuilds
 * the event from it. Decoding loops over element indices until DECODE_DONE and tracks in a bitmask
 * whether time appeared. It throws if time is missing or if any other index shows up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PlayEventSerializer : KSerializer<PlayerEvent.Play> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Play") {
            element<Double>("time")
        }

    /**
     * Index of time in the descriptor; it must stay aligned with the single element declared
     * above.
     */
    private const val TIME_ELEMENT = 0

    override fun deserialize(decoder: Decoder): PlayerEvent.Play =
        decoder.decodeStructure(descriptor) {
            decodeElementIndex(descriptor).let { index ->
                var elementIndex = index
                var seenElements = 0
                // 0.0 is only a placeholder: if time never arrives, the check below throws before
                // this value is used.
                var time = 0.0
                while (elementIndex != CompositeDecoder.DECODE_DONE) {
                    when (elementIndex) {
                        TIME_ELEMENT -> {
                            time = decodeDoubleElement(descriptor, elementIndex)
                            seenElements = seenElements or 1
                        }
                        else -> throw UnknownFieldException(elementIndex)
                    }
                    elementIndex = decodeElementIndex(descriptor)
                }
                // The time element is required
                if ((seenElements and 1) != 1) {
                    // Example: an empty structure leaves seenElements at 0, and 0 and 1 is 0, so a
                    // missing-field error for time is thrown.
                    throwMissingFieldException(seenElements, 1, descriptor)
                }
                PlayerEvent.Play(time)
            }
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Play) {
        encoder.encodeStructure(descriptor) {
            // time is always written, so this output meets the required-field check in
            // deserialize.
            encodeDoubleElement(descriptor, TIME_ELEMENT, value.time)
        }
    }
}
