/*
 * Encodes a ScheduleSurrogate as a structure with one element per AdItem, and writes each item
 * through AdItemSerializer; decoding always throws.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ScheduleSurrogateSerializer : KSerializer<ScheduleSurrogate> {

    /**
     * This shared descriptor declares no elements, because the real element list depends on the
     * size of the schedule and is built on each call to serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ScheduleSurrogateDescriptor") {}

    override fun deserialize(decoder: Decoder): ScheduleSurrogate {
        throw SerializationException("Deserializing ScheduleSurrogate not implemented")
    }

    override fun serialize(encoder: Encoder, value: ScheduleSurrogate) {
        // Each ad item becomes an element named after its position in the schedule
        val scheduleDescriptor = buildClassSerialDescriptor("ScheduleSurrogateDescriptor") {
            value.schedule.forEachIndexed { index, _ ->
                element(index.toString(), AdItemSerializer.descriptor, isOptional = false)
            }
        }
        val output = encoder.beginStructure(scheduleDescriptor)
        // This loop must walk the same list in the same order as the descriptor builder, so each
        // item's index matches its declared element.
        value.schedule.forEachIndexed { index: Int, item: AdItem ->
            output.encodeSerializableElement(scheduleDescriptor, index, AdItemSerializer, item)
        }
        output.endStructure(scheduleDescriptor)
    }
}
