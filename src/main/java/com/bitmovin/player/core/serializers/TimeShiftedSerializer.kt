/*
 * Converts PlayerEvent.TimeShifted, which carries no data, to and from an empty structure. The
 * descriptor declares zero elements. Serialize therefore opens a structure and closes it at once.
 * Deserialize accepts only a structure in which the decoder reports no elements, then returns a
 * new TimeShifted.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// Relies on the published internals of kotlinx.serialization that generated serializers use
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object TimeShiftedSerializer : KSerializer<PlayerEvent.TimeShifted> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.TimeShifted", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.TimeShifted {
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            eachIndex@ while (true) {
                // Because no elements are declared, any reported index, including the marker for
                // an unexpected key, throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@eachIndex
                    else -> throw UnknownFieldException(index)
                }
            }

            // No seen mask or missing-field check is needed, because there is nothing required to
            // read.
            endStructure(descriptor)
            return PlayerEvent.TimeShifted()
        }
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.TimeShifted) {
        encoder.beginStructure(descriptor).run {
            endStructure(descriptor)
        }
    }
}
