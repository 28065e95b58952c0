package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.UrlLinkFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Implementation of a serializer for UrlLinkFrame. The current implementation allows only for
 * serialization. The `deserialize` method is not implemented.
 * It utilizes the UrlLinkFrameSurrogate to transform UrlLinkFrame instance into a surrogate object,
 * which is then encoded using the serializer of the UrlLinkFrameSurrogate.
 */
internal object UrlLinkFrameSerializer : KSerializer<UrlLinkFrame> {

    /**
     * Reuses the surrogate's descriptor so the schema matches what serialize writes.
     */
    override val descriptor: SerialDescriptor =
        UrlLinkFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        error("Deserializing of UrlLinkFrame not implemented")
    }

    /**
     * Copies description, url, id and type into the surrogate and lets its generated serializer do
     * the encoding.
     */
    override fun serialize(encoder: Encoder, value: UrlLinkFrame) {
        encoder.encodeSerializableValue(
            serializer = UrlLinkFrameSurrogate.serializer(),
            value = UrlLinkFrameSurrogate(value.description, value.url, value.id, value.type),
        )
    }
}
