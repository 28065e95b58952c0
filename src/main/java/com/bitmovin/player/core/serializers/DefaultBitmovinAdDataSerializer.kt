/*
 * Writes DefaultBitmovinAdData by copying its MIME type and bitrate values into a
 * BitmovinAdDataSurrogate and encoding that with the surrogate's generated serializer. Because the
 * descriptor is shared, formats see the surrogate's shape. Reading back is not supported.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.advertising2.DefaultBitmovinAdData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultBitmovinAdDataSerializer : KSerializer<DefaultBitmovinAdData> {
    /**
     * Reusing the surrogate's descriptor makes the encoded shape match BitmovinAdDataSurrogate
     * exactly.
     */
    override val descriptor: SerialDescriptor = BitmovinAdDataSurrogate.serializer().descriptor

    /**
     * Always throws, so this serializer can only encode.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw UnsupportedOperationException("Deserializing DefaultBitmovinAdData not implemented")
    }

    override fun serialize(encoder: Encoder, value: DefaultBitmovinAdData) {
        encoder.encodeSerializableValue(BitmovinAdDataSurrogate.serializer(), value.toSurrogate())
    }

    /**
     * Maps the four shown fields one-to-one by name, with nothing converted.
     */
    private fun DefaultBitmovinAdData.toSurrogate(): BitmovinAdDataSurrogate =
        BitmovinAdDataSurrogate(
            mimeType = mimeType,
            bitrate = bitrate,
            minBitrate = minBitrate,
            maxBitrate = maxBitrate,
        )
}
