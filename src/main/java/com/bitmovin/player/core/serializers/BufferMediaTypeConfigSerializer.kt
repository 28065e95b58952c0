/*
 * Hand-written serializer for BufferMediaTypeConfig, whose single element is an optional double,
 * forwardDuration. Output leaves it out when it equals 50.0, and input restores 50.0 when it is
 * absent, so a round trip keeps the value either way.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object BufferMediaTypeConfigSerializer : KSerializer<BufferMediaTypeConfig> {
    /**
     * Marking element 0 optional lets decoders accept input without forwardDuration.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.buffer.BufferMediaTypeConfig") {
        element<Double>("forwardDuration", isOptional = true)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        var forwardDuration: Double? = null
        // Elements are read in whatever order the decoder yields them. A repeated forwardDuration
        // keeps the last value, and any index other than 0 is rejected.
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> forwardDuration = decodeDoubleElement(descriptor, index)
                else -> throw SerializationException("Unknown index $index")
            }
        }
        // An absent forwardDuration falls back to the default of 50 seconds
        BufferMediaTypeConfig(forwardDuration ?: 50.0)
    }

    override fun serialize(encoder: Encoder, value: BufferMediaTypeConfig) = encoder.encodeStructure(descriptor) {
        // The default is skipped unless the format asks for defaults to be encoded. For example,
        // 30.0 is written, while 50.0 is omitted and read back as 50.0.
        if (shouldEncodeElementDefault(descriptor, 0) || value.forwardDuration != 50.0) {
            encodeDoubleElement(descriptor, 0, value.forwardDuration)
        }
    }
}
