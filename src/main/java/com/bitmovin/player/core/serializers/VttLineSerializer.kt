/*
 * Writes a VTT line setting as a primitive, either a bare float for a numeric line or the string
 * "auto" otherwise. Decoding always throws SerializationException.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.media.subtitle.vtt.VttLine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object VttLineSerializer : KSerializer<VttLine> {

    override val descriptor: SerialDescriptor = VttLine.serializer().descriptor

    override fun serialize(encoder: Encoder, value: VttLine) {
        // Any value that is not a LineValue, including any other subtype, is written as "auto".
        when (value) {
            is VttLine.LineValue -> {
                encoder.encodeFloat(value.number)
            }

            else -> {
                encoder.encodeString("auto")
            }
        }
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw SerializationException("Deserializing VttLine not implemented")
    }
}
