/*
 * Serializes SourceEvent.VideoQualityChanged as a two-element structure. The elements are named
 * sourceQuality and targetQuality and carry the event's old and new video quality. Each quality is
 * written and read through a contextual serializer with no fallback, so the serializers module in
 * use must register one for VideoQuality. Decoding reads the elements in whatever order the input
 * gives and sets one bit per element in a mask. It builds the event only when both bits are set
 * and otherwise throws the library's missing-field exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
object VideoQualityChangedSerializer : KSerializer<SourceEvent.VideoQualityChanged> {
    /**
     * The last argument is the element count and must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.VideoQualityChanged",
        null,
        2
    ).apply {
        // Index 0 maps to oldVideoQuality and index 1 to newVideoQuality in both directions, so
        // reordering these elements would swap the fields on the wire.
        addElement("sourceQuality", false)
        addElement("targetQuality", false)
    }

    override fun serialize(
        encoder: Encoder,
        value: SourceEvent.VideoQualityChanged,
    ) {
        encoder.encodeStructure(descriptor) {
            // Elements are written in index order: old quality first, then new.
            encodeSerializableElement(descriptor, 0, ContextualSerializer(VideoQuality::class), value.oldVideoQuality)
            encodeSerializableElement(descriptor, 1, ContextualSerializer(VideoQuality::class), value.newVideoQuality)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoQualityChanged {
        var newVideoQuality: VideoQuality? = null
        var oldVideoQuality: VideoQuality? = null
        // Bit mask of the elements that were read
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                // Matching on the index rather than on position lets input list targetQuality
                // before sourceQuality.
                when (val index: Int = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        oldVideoQuality = decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(VideoQuality::class),
                            oldVideoQuality
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        newVideoQuality = decodeSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(VideoQuality::class),
                            newVideoQuality
                        )
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: input with only targetQuality gives seen = 2, and 2 and 3 is 2, not 3, so the
        // exception reports sourceQuality as missing.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The constructor takes the old quality first, and both assertions rely on the mask check
        // having confirmed that each element was decoded.
        return SourceEvent.VideoQualityChanged(oldVideoQuality!!, newVideoQuality!!)
    }
}
