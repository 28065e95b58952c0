/*
 * Encodes a BinaryFrame by copying its data, id and type into a private serializable surrogate,
 * then delegating to the surrogate's generated serializer. This serializer also exposes that
 * serializer's descriptor. Decoding is not supported: deserialize throws NotImplementedError for
 * any input.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.BinaryFrame

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object BinaryFrameSerializer : KSerializer<BinaryFrame> {
    override val descriptor: SerialDescriptor = BinaryFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing of BinaryFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: BinaryFrame) {
        val surrogate = BinaryFrameSurrogate(
            value.data,
            value.id,
            value.type
        )

        encoder.encodeSerializableValue(BinaryFrameSurrogate.serializer(), surrogate)
    }
}

/**
 * The explicit SerialName fixes the type name in the descriptor, so it does not follow this
 * class's own package.
 */
@Serializable
@SerialName("com.bitmovin.player.json.serializers.BinaryFrameSurrogate")
private data class BinaryFrameSurrogate(
    val data: ByteArray,
    val id: String,
    val type: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BinaryFrameSurrogate) return false

        // arrays are compared by reference
        if (data != other.data) return false
        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }

    /**
     * The hash starts from the byte contents of data, then folds in id and type with the
     * multiplier 31.
     */
    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
