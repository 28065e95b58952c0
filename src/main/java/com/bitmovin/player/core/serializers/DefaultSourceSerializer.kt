/*
 * Serializes a source by copying its id and config into a SourceSurrogate and encoding that, so
 * the output shape and the descriptor are those of SourceSurrogate. Reading a source back always
 * throws UnsupportedOperationException.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.playback.AttachableSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultSourceSerializer : KSerializer<AttachableSource> {
    override val descriptor: SerialDescriptor = SourceSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: AttachableSource) {
        val surrogate = SourceSurrogate(
            value.id,
            value.config,
        )

        encoder.encodeSerializableValue(SourceSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw UnsupportedOperationException("Deserializing DefaultSource not implemented")
    }
}
