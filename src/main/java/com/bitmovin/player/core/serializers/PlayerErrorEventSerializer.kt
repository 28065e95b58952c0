/*
 * Converts PlayerEvent.Error to and from a structure of two required elements, code at index 0 and
 * message at index 1. serialize always writes both, delegating code to PlayerErrorCodeSerializer
 * and writing message as a plain string. deserialize reads them in whatever order the decoder
 * reports and marks each one in flags. Once the structure ends, it throws a missing-field
 * exception unless both elements were seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.bitmovin.player.core.serializers.DescriptorFactory

object PlayerErrorEventSerializer : KSerializer<PlayerEvent.Error> {

    /**
     * Both elements are added as not optional, so neither has a default to fall back on.
     */
    override val descriptor: SerialDescriptor =
        DescriptorFactory.createDescriptor("com.bitmovin.player.api.event.PlayerEvent.Error", null, 2, "code", false).apply {
            addElement("message", false)
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Error) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(descriptor, 0, PlayerErrorCodeSerializer, value.code)
            encodeStringElement(descriptor, 1, value.message)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Error {
        var flags = 0
        var code: PlayerErrorCode? = null
        // message is lateinit because it is read only after the check below confirms bit 2.
        lateinit var message: String

        var decodeElements = true

        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            while (decodeElements) {
                // Elements may arrive in any order, and a repeated element overwrites the earlier
                // value; an unknown index throws UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        // code is decoded through PlayerErrorCodeSerializer, the same serializer
                        // serialize uses, so the written and read forms match.
                        code = decodeSerializableElement(descriptor, 0, PlayerErrorCodeSerializer, code)
                        flags = flags or 1
                    }
                    1 -> {
                        message = decodeStringElement(descriptor, 1)
                        flags = flags or 2
                    }
                    CompositeDecoder.DECODE_DONE -> decodeElements = false
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }

        // reports missing required elements
        if (3 != flags and 3) throwMissingFieldException(flags, 3, descriptor)
        // With mask 3 both bits must be set: flags 1 (code only) fails the check, so code!! cannot
        // fail here. The third constructor argument is given null because serialize writes only
        // code and message.
        return PlayerEvent.Error(code!!, message, null)
    }
}
