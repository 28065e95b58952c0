/*
 * Converts a video playback quality change event to and from a two-element structure whose quality
 * values are resolved through contextual serializers. Deserializing accepts the elements in
 * whatever order the decoder reports them and records each one seen in a bit mask. Serializing
 * writes both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object VideoPlaybackQualityChangedSerializer : KSerializer<PlayerEvent.VideoPlaybackQualityChanged> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = PlayerEvent.VideoPlaybackQualityChanged::class.qualifiedName!!
    ) {
        // Index 0 is the old quality and index 1 the new one, even though the element names differ
        // from the property names; deserialize and serialize depend on these positions.
        element("sourceQuality", ContextualSerializer(VideoQuality::class).descriptor)
        element("targetQuality", ContextualSerializer(VideoQuality::class).descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.VideoPlaybackQualityChanged {
        // Bit value 1 means sourceQuality was read, and bit value 2 means targetQuality was read.
        var seenFields = 0
        var oldVideoQuality: VideoQuality? = null
        var newVideoQuality: VideoQuality? = null

        decoder.decodeStructure(descriptor) {
            decodeSequentially()
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // An explicit null still sets the bit, so a null quality counts as present
                        // while an absent key does not.
                        oldVideoQuality = decodeNullableSerializableElement(
                            descriptor, 0, ContextualSerializer(VideoQuality::class), oldVideoQuality
                        )
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        newVideoQuality = decodeNullableSerializableElement(
                            descriptor, 1, ContextualSerializer(VideoQuality::class), newVideoQuality
                        )
                        seenFields = seenFields or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Both properties are required
        if (3 != (seenFields and 3)) {
            // For example, input with only targetQuality leaves seenFields at 2, and 2 and 3 gives
            // 2, not 3, so a missing-field exception naming sourceQuality is thrown.
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        return PlayerEvent.VideoPlaybackQualityChanged(oldVideoQuality, newVideoQuality)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.VideoPlaybackQualityChanged) {
        encoder.encodeStructure(descriptor) {
            // Null qualities are still written, so the output always meets the both-required check
            // in deserialize.
            encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(VideoQuality::class), value.oldVideoQuality)
            encodeNullableSerializableElement(descriptor, 1, ContextualSerializer(VideoQuality::class), value.newVideoQuality)
        }
    }
}
