/*
 * Writes a DefaultAdConfig by copying its replaceContentDuration into a DefaultAdConfigSurrogate
 * and encoding that with the surrogate's serializer; reading a DefaultAdConfig back always throws.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.ads.DefaultAdConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultAdConfigSerializer : KSerializer<DefaultAdConfig> {

    /**
     * Using the surrogate's descriptor keeps the declared shape equal to what serialize emits.
     */
    override val descriptor: SerialDescriptor = DefaultAdConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): DefaultAdConfig {
        throw SerializationException("Deserializing DefaultAdConfig is not implemented")
    }

    override fun serialize(encoder: Encoder, value: DefaultAdConfig) {
        encoder.encodeSerializableValue(
            DefaultAdConfigSurrogate.serializer(),
            DefaultAdConfigSurrogate(
                replaceContentDuration = value.replaceContentDuration
            )
        )
    }
}
