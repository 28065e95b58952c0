/*
 * Converts the audio download quality change source event to and from a two-element structure
 * whose values may each be null and are resolved through contextual serializers. The descriptor
 * fixes the element names and indices. Deserialize reads the elements in any order, records each
 * index in a bit mask, rejects a missing element and then builds the event positionally. Serialize
 * writes the same two indices from the event's old and new audio quality.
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
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AudioDownloadQualityChangedSerializer : KSerializer<SourceEvent.AudioDownloadQualityChanged> {

    /**
     * Element order sets the indices used below: index 0 is sourceQuality and is written from the
     * old quality, and index 1 is targetQuality and is written from the new one.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioDownloadQualityChanged",
        null,
        2,
    ).apply {
        addElement("sourceQuality", isOptional = false)
        addElement("targetQuality", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioDownloadQualityChanged {
        // Bit mask of decoded elements: bit value 1 marks index 0 and 2 marks index 1, so 3 means
        // both were read.
        var seen = 0
        var sourceQuality: AudioQuality? = null
        var targetQuality: AudioQuality? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Both elements are nullable, so an explicit null in the input counts as
                        // present and still sets its bit. If the key repeats, the earlier value is
                        // passed in as the previous value. ContextualSerializer looks up the
                        // AudioQuality serializer in the format's serializers module at runtime.
                        sourceQuality = decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class), sourceQuality)
                        seen = seen or 1
                    }
                    1 -> {
                        targetQuality = decodeNullableSerializableElement(descriptor, 1, ContextualSerializer(AudioQuality::class), targetQuality)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Both elements are required
        if ((seen and 3) != 3) {
            // Example: input with only targetQuality gives seen = 2, and 2 and 3 = 2, so this
            // throws and names sourceQuality as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The arguments are positional, so the decoded source and target values reach the
        // constructor in that order.
        return SourceEvent.AudioDownloadQualityChanged(
            sourceQuality,
            targetQuality,
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioDownloadQualityChanged) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class), value.oldAudioQuality)
        encodeNullableSerializableElement(descriptor, 1, ContextualSerializer(AudioQuality::class), value.newAudioQuality)
    }
}
