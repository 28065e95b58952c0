/*
 * Serializes SourceEvent.Unloaded, which carries no data, as an empty structure. The descriptor
 * declares no elements, so serialize opens and closes the structure without writing anything.
 * deserialize accepts only an empty structure and produces a fresh SourceEvent.Unloaded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object UnloadedSerializer : KSerializer<SourceEvent.Unloaded> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.Unloaded") { }

    override fun deserialize(decoder: Decoder): SourceEvent.Unloaded = decoder.decodeStructure(descriptor) {
        // Drains the decoder until DECODE_DONE. The descriptor has no elements, so any index
        // returned here is rejected with UnknownFieldException.
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                else -> throw UnknownFieldException(index)
            }
        }


        SourceEvent.Unloaded()
    }

    /**
     * The empty block still emits the structure's begin and end markers, which in JSON is {}.
     */
    override fun serialize(encoder: Encoder, value: SourceEvent.Unloaded) = encoder.encodeStructure(descriptor) {

    }
}
