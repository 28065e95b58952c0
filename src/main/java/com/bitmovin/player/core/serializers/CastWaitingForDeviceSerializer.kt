/*
 * Converts a CastWaitingForDevice player event to and from a structure with one required field,
 * castPayload. The field's contents are delegated to the contextual CastPayload serializer
 * registered in the active serializers module. deserialize loops over element indices, stores the
 * payload, and builds the event only if the payload was read. serialize writes that payload as
 * element 0 and closes the structure.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.CastPayload
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CastWaitingForDeviceSerializer : KSerializer<PlayerEvent.CastWaitingForDevice> {
    /**
     * One element at index 0 named castPayload and not optional; the serial name given here is
     * what MissingFieldException reports.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                    "com.bitmovin.player.api.event.PlayerEvent.CastWaitingForDevice",
                    null,
                    1
            ).apply {
                addElement("castPayload", false)
            }

    override fun deserialize(decoder: Decoder): PlayerEvent.CastWaitingForDevice {
        val desc = descriptor
        val result: PlayerEvent.CastWaitingForDevice
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        // streamType holds the decoded castPayload value, and i records with bit 0 whether it has
        // been read.
        var streamType: CastPayload? = null
        var i = 0
        // The loop runs until the decoder returns DECODE_DONE; any index other than 0 throws
        // UnknownFieldException, so extra fields the decoder reports by index stop decoding.
        loop@ while (true) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(desc)
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    // With a null fallback and no type arguments, the payload can only be decoded
                    // if the serializers module supplies a serializer for CastPayload.
                    streamType = compositeDecoder.decodeSerializableElement(
                            desc,
                            0,
                            ContextualSerializer(CastPayload::class, null, emptyArray()),
                            streamType
                    )
                    i = i or 1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(desc)
        // If bit 0 was never set, the input lacked castPayload, and the exception names that field
        // rather than the local variable.
        if (1 == (i and 1)) {
            result = PlayerEvent.CastWaitingForDevice(streamType!!)
        } else {
            throw MissingFieldException("castPayload", desc.serialName)
        }
        return result
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastWaitingForDevice) {
        val desc = descriptor
        // beginStructure receives descriptor, the same object held in desc, so both calls refer to
        // one structure.
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(
                desc,
                0,
                ContextualSerializer(CastPayload::class, null, emptyArray()),
                value.castPayload
        )
        beginStructure.endStructure(desc)
    }
}
