/*
 * Converts PlayerEvent.Warning to and from a two-element structure. The code at index 0 is written
 * and read with PlayerWarningCodeSerializer, and the message at index 1 is a plain string.
 * Decoding accepts the two elements in either order, sets bit 0x1 for code and 0x2 for message,
 * closes the structure, and only then checks that both bits are set before it builds the event.
 * Serialize always writes both elements, code first.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// Relies on the published internals of kotlinx.serialization that generated serializers use
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.deficiency.PlayerWarningCode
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
import kotlinx.serialization.internal.throwMissingFieldException

internal object PlayerWarningSerializer : KSerializer<PlayerEvent.Warning> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Warning", null, 2).apply {
            addElement("code", false)
            addElement("message", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.Warning {
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            // These are nullable only while reading; the mask check before construction ensures
            // both were assigned by the time code!! and message!! run.
            var code: PlayerWarningCode? = null
            var message: String? = null
            // One bit per element read; all elements are required
            var seen = 0

            eachIndex@ while (true) {
                // Any index other than 0, 1 or DECODE_DONE, including the decoder's marker for an
                // unknown key, ends decoding with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        code =
                            decodeSerializableElement(descriptor, index, PlayerWarningCodeSerializer, code)
                        seen = seen or 0x1
                    }
                    1 -> {
                        message = decodeStringElement(descriptor, index)
                        seen = seen or 0x2
                    }
                    CompositeDecoder.DECODE_DONE -> break@eachIndex
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)
            // Example: a structure that holds only message sets seen = 0x2, and 0x2 and 0x3 = 0x2,
            // so the call throws and reports code as missing.
            if ((seen and 0x3) != 0x3) {
                throwMissingFieldException(seen, 0x3, descriptor)
            }
            return PlayerEvent.Warning(code!!, message!!)
        }
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Warning) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, PlayerWarningCodeSerializer, value.code)
            encodeStringElement(descriptor, 1, value.message)
            endStructure(descriptor)
        }
    }
}
