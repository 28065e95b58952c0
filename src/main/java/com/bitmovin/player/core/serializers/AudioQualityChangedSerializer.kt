/*
 * Turns an AudioQualityChanged event into a two-field structure and back, writing the old quality
 * as sourceQuality and the new one as targetQuality. Both fields are nullable and use
 * ContextualSerializer, so the AudioQuality serializer is looked up at runtime in the format's
 * serializers module. Decoding reads element indices until the decoder reports it is done and
 * records in a bitmask which fields appeared. It rejects input that lacks either field, even
 * though each value may itself be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AudioQualityChangedSerializer : KSerializer<SourceEvent.AudioQualityChanged> {
    /**
     * Element order sets the indices below: sourceQuality is 0 and targetQuality is 1. Adding or
     * reordering elements means updating both constants.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioQualityChanged") {
            element("sourceQuality", ContextualSerializer(AudioQuality::class).nullable.descriptor)
            element("targetQuality", ContextualSerializer(AudioQuality::class).nullable.descriptor)
        }

    private const val SOURCE_QUALITY_ELEMENT = 0
    private const val TARGET_QUALITY_ELEMENT = 1

    override fun deserialize(decoder: Decoder): SourceEvent.AudioQualityChanged =
        decoder.decodeStructure(descriptor) {
            decodeElementIndex(descriptor).let { index ->
                var elementIndex = index
                // Bit 0 marks sourceQuality as seen and bit 1 marks targetQuality; an explicit
                // null still sets its bit.
                var seenElements = 0
                var sourceQuality: AudioQuality? = null
                var targetQuality: AudioQuality? = null
                while (elementIndex != CompositeDecoder.DECODE_DONE) {
                    when (elementIndex) {
                        SOURCE_QUALITY_ELEMENT -> {
                            // The current value is passed as the previous value the decoder may
                            // merge into; it is null the first time the field appears.
                            sourceQuality = decodeNullableSerializableElement(
                                descriptor,
                                elementIndex,
                                ContextualSerializer(AudioQuality::class),
                                sourceQuality
                            )
                            seenElements = seenElements or 1
                        }
                        TARGET_QUALITY_ELEMENT -> {
                            targetQuality = decodeNullableSerializableElement(
                                descriptor,
                                elementIndex,
                                ContextualSerializer(AudioQuality::class),
                                targetQuality
                            )
                            seenElements = seenElements or 2
                        }
                        else -> throw UnknownFieldException(elementIndex)
                    }
                    elementIndex = decodeElementIndex(descriptor)
                }
                // Both elements are required
                if ((seenElements and 3) != 3) {
                    // Example: input with only sourceQuality leaves seenElements at 1, and 1 and 3
                    // is 1, not 3, so this throws a missing-field error for targetQuality.
                    throwMissingFieldException(seenElements, 3, descriptor)
                }
                SourceEvent.AudioQualityChanged(sourceQuality, targetQuality)
            }
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioQualityChanged) {
        encoder.encodeStructure(descriptor) {
            // Both fields are always written, null or not, so output from this method passes the
            // required-field check in deserialize.
            encodeNullableSerializableElement(
                descriptor,
                SOURCE_QUALITY_ELEMENT,
                ContextualSerializer(AudioQuality::class),
                value.oldAudioQuality
            )
            encodeNullableSerializableElement(
                descriptor,
                TARGET_QUALITY_ELEMENT,
                ContextualSerializer(AudioQuality::class),
                value.newAudioQuality
            )
        }
    }
}
