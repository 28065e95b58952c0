/*
 * Serializes DrmData as a two-element structure: data goes through the built-in ByteArray
 * serializer, and type through the serializer resolved for DrmData.Type. Deserialization loops
 * over the element indices the decoder reports, storing each value and setting a bit in a mask,
 * and stops at DECODE_DONE. It then fails through throwMissingFieldException unless both bits are
 * set. An unknown index raises UnknownFieldException. The element order in the descriptor fixes
 * the indices 0 and 1 used in both directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.drm.DrmData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
internal object DrmDataSerializer : KSerializer<DrmData> {
    /**
     * The serial name and element names define the encoded shape, so renaming them changes what is
     * written and what is accepted.
     */
    private val DESCRIPTOR = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.drm.DrmData", null, 2).apply {
        addElement("data", false)
        addElement("type", false)
    }

    override fun deserialize(decoder: Decoder): DrmData {
        var seen = 0
        var data: ByteArray? = null
        var type: DrmData.Type? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The current array is handed to the decoder as the previous value, which
                        // it may use when the element appears more than once.
                        data = decodeSerializableElement(descriptor, 0, ByteArraySerializer(), data)
                        seen = seen or 1
                    }
                    1 -> {
                        // serializer<DrmData.Type>() looks up the serializer by reified type on
                        // every call.
                        type = decodeSerializableElement(descriptor, 1, serializer<DrmData.Type>(), type)
                        seen = seen or 2
                    }
                    DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Both elements are required
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // After the mask check both locals are set, so the non-null assertions hold.
        return DrmData(
            data = data!!,
            type = type!!,
        )
    }

    override fun serialize(encoder: Encoder, value: DrmData) {
        return encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ByteArraySerializer(), value.data)
            encodeSerializableElement(descriptor, 1, serializer<DrmData.Type>(), value.type)
        }
    }

    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR
}
