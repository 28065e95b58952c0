/*
 * Serializer for PlayerEvent.Inactive, a property-less event written as an empty structure.
 * Reading opens the structure, requires the first index to be DECODE_DONE, throws
 * UnknownFieldException otherwise, and then builds a new Inactive. Writing opens and closes the
 * structure with nothing in between.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object InactiveSerializer : KSerializer<PlayerEvent.Inactive> {
    /**
     * The descriptor has zero elements and uses the event's class name as its serial name.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Inactive", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.Inactive {
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        // The descriptor has no elements, so any index other than "done" is unknown
        val index = compositeDecoder.decodeElementIndex(descriptor)
        if (index != CompositeDecoder.DECODE_DONE) {
            throw UnknownFieldException(index)
        }
        compositeDecoder.endStructure(descriptor)
        return PlayerEvent.Inactive()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Inactive) {
        // No elements are written, so the output is an empty object, such as "{}" in JSON.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
