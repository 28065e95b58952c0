/*
 * Converts an AudioQualityRemoved source event to and from a structure with one required field,
 * audioQuality. That field is handled by whatever contextual AudioQuality serializer the active
 * serializers module supplies. deserialize reads elements by index until the decoder reports done,
 * then checks that the field was seen. serialize writes the single field between beginStructure
 * and endStructure.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AudioQualityRemovedSerializer : KSerializer<SourceEvent.AudioQualityRemoved> {
    /**
     * Declares exactly one element, index 0, marked non-optional, so a missing audioQuality is an
     * error and every other index is rejected during decoding.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioQualityRemoved", null, 1).apply {
                addElement("audioQuality", false)
            }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioQualityRemoved {
        val desc = descriptor
        val result: SourceEvent.AudioQualityRemoved
        val compositeDecoder = decoder.beginStructure(desc)
        compositeDecoder.decodeSequentially()
        var audioQuality: AudioQuality? = null
        // i is a bitmask of elements already read; bit 0 is set once audioQuality has been
        // decoded.
        var i = 0
        loop@ while (true) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(desc)
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    // The contextual serializer has no fallback, so decoding fails with a
                    // serialization error unless the serializers module in use registers one for
                    // AudioQuality.
                    audioQuality = compositeDecoder.decodeSerializableElement(
                            desc,
                            0,
                            ContextualSerializer(AudioQuality::class, null, emptyArray()),
                            audioQuality
                    )
                    i = i or 1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(desc)
        // endStructure has already run when this check happens; a clear bit 0 means the input
        // ended without audioQuality, and that raises MissingFieldException naming the field and
        // this structure's serial name.
        if (1 == (i and 1)) {
            result = SourceEvent.AudioQualityRemoved(audioQuality!!)
        } else {
            throw MissingFieldException("audioQuality", desc.serialName)
        }
        return result
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioQualityRemoved) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        // Writes the event's audioQuality as element 0 through the same contextual lookup, so
        // encoding and decoding need the same module registration.
        beginStructure.encodeSerializableElement(
                desc,
                0,
                ContextualSerializer(AudioQuality::class, null, emptyArray()),
                value.audioQuality
        )
        beginStructure.endStructure(desc)
    }
}
