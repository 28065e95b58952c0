/*
 * Converts the video quality removed source event to and from a one-element structure that holds
 * the removed quality through a contextual VideoQuality serializer. Deserialize marks index 0 in a
 * bit mask as it is read. It throws if that element never arrives and otherwise builds the event.
 * Serialize writes that one element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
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
internal object VideoQualityRemovedSerializer : KSerializer<SourceEvent.VideoQualityRemoved> {

    /**
     * There is one element, at index 0, named after the event property it carries.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.VideoQualityRemoved",
        null,
        1,
    ).apply {
        addElement("videoQuality", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoQualityRemoved {
        var seen = 0
        var videoQuality: VideoQuality? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The element is decoded with a non-null serializer, so once bit 1 is set
                        // the variable holds a quality. If the key repeats, the earlier value is
                        // passed in as the previous value.
                        videoQuality = decodeSerializableElement(descriptor, 0, ContextualSerializer(VideoQuality::class), videoQuality)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The videoQuality element is required
        if ((seen and 1) != 1) {
            // Example: an empty structure leaves seen = 0, and 0 and 1 = 0, so this throws and
            // names videoQuality as missing.
            throwMissingFieldException(seen, 1, descriptor)
        }

        // The check above guarantees the variable was assigned, so the assertion does not throw.
        return SourceEvent.VideoQualityRemoved(
            videoQuality = videoQuality!!,
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoQualityRemoved) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, ContextualSerializer(VideoQuality::class), value.videoQuality)
    }
}
