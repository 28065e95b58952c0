/*
 * Serializes an ID3 picture frame by copying its fields into ApicFrameSurrogate and encoding that
 * surrogate with its generated serializer, so the output has the surrogate's shape and descriptor.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.ApicFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ApicFrameSerializer : KSerializer<ApicFrame> {
    override val descriptor: SerialDescriptor
        = ApicFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        TODO("Deserializing ApicFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: ApicFrame) {
        // The arguments are positional, so their order must match ApicFrameSurrogate's constructor
        // parameters: mime type, description, picture type, picture data, id, type.
        val apicFrameSurrogate = ApicFrameSurrogate(
            value.mimeType,
            value.description,
            value.pictureType,
            value.pictureData,
            value.id,
            value.type
        )
        encoder.encodeSerializableValue(ApicFrameSurrogate.serializer(), apicFrameSurrogate)
    }
}
