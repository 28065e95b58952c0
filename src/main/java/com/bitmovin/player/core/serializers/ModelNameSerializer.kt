/*
 * Hand-written serializer for DeviceDescription.ModelName, treated as a structure with one
 * required string element, name. Encoding writes name as element 0. Decoding loops over element
 * indices until DECODE_DONE and fails if name never appeared.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.DeviceDescription
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object ModelNameSerializer : KSerializer<DeviceDescription.ModelName> {
    override val descriptor = buildClassSerialDescriptor("com.bitmovin.player.api.DeviceDescription.ModelName") {
        // The element is not optional, so input lacking name fails in deserialize instead of
        // taking a default.
        element<String>("name")
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        var name: String? = null

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // If name appears twice, the last value read wins.
                0 -> name = decodeStringElement(descriptor, index)
                else -> throw SerializationException("Unknown index $index")
            }
        }

        // Input with no name element, such as an empty object, ends here, and the error carries
        // both the field name and the descriptor's serial name.
        if (name == null) {
            throw MissingFieldException("name", descriptor.serialName)
        }
        DeviceDescription.ModelName(name)
    }

    override fun serialize(encoder: Encoder, value: DeviceDescription.ModelName) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.name)
    }
}
