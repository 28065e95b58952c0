/*
 * Converts SourceEvent.Error to and from a two-element structure: code, handled by
 * SourceErrorCodeSerializer, and message, a string. Both elements are required. serialize writes
 * them in index order, while deserialize accepts either order and records each one in flags. After
 * the structure closes, it throws a missing-field exception if either bit is absent, before any
 * value is used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.SourceEvent
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.bitmovin.player.core.serializers.DescriptorFactory

object SourceErrorEventSerializer : KSerializer<SourceEvent.Error> {

    /**
     * The index order here, code then message, is what the constant indices in both methods refer
     * to.
     */
    override val descriptor: SerialDescriptor =
        DescriptorFactory.createDescriptor("com.bitmovin.player.api.event.SourceEvent.Error", null, 2, "code", false).apply {
            addElement("message", false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.Error) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(descriptor, 0, SourceErrorCodeSerializer, value.code)
            encodeStringElement(descriptor, 1, value.message)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.Error {
        var flags = 0
        var code: SourceErrorCode? = null
        // message is declared lateinit with no starting value; it is first read after the mask
        // check ensures it was assigned.
        lateinit var message: String

        var decodeElements = true

        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            while (decodeElements) {
                // Elements may come in any order; an unexpected index raises
                // UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        // code is read with the same SourceErrorCodeSerializer that serialize
                        // writes it with.
                        code = decodeSerializableElement(descriptor, 0, SourceErrorCodeSerializer, code)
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
        // Reaching this line means flags is 3, so code is non-null and message is set. The third
        // argument is null because this structure carries only code and message.
        return SourceEvent.Error(code!!, message, null)
    }
}
