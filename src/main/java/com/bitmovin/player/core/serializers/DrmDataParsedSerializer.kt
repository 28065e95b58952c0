/*
 * Serializes SourceEvent.DrmDataParsed as a structure with a single data element.
 * ContextualSerializer is built with no fallback, so the format's serializers module must register
 * a serializer for DrmData or both directions fail. deserialize loops until DECODE_DONE, requires
 * data to be present, and wraps it in the event. serialize writes that one element with the same
 * contextual lookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.event.SourceEvent

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object DrmDataParsedSerializer : KSerializer<SourceEvent.DrmDataParsed> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.DrmDataParsed") {
            // The contextual descriptor keeps this descriptor independent of whichever DrmData
            // serializer the module supplies.
            element("data", ContextualSerializer(DrmData::class, null, emptyArray()).descriptor)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.DrmDataParsed = decoder.decodeStructure(descriptor) {
        var data: DrmData? = null
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                // DrmData has no serializer of its own, it must be provided contextually
                0 -> data = decodeSerializableElement(
                    descriptor,
                    index,
                    ContextualSerializer(DrmData::class, null, emptyArray()),
                    data
                )
                else -> throw UnknownFieldException(index)
            }
        }
        // Presence is judged by nullness rather than by a bit mask. This works because data is
        // decoded with a non-nullable serializer. A repeated data element is decoded again with
        // the earlier value passed in.
        if (data == null) throw MissingFieldException("data", descriptor.serialName)

        SourceEvent.DrmDataParsed(data)
    }

    /**
     * Encoding through the same contextual serializer lets the output round-trip through
     * deserialize under the same serializers module.
     */
    override fun serialize(encoder: Encoder, value: SourceEvent.DrmDataParsed) = encoder.encodeStructure(descriptor) {

        encodeSerializableElement(
            descriptor,
            0,
            ContextualSerializer(DrmData::class, null, emptyArray()),
            value.data
        )
    }
}
