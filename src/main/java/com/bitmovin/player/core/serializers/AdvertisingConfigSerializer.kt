/*
 * Encodes an AdvertisingConfig by copying its schedule, wrapped in a ScheduleSurrogate, and its
 * imaUiElements into an AdvertisingConfigSurrogate, then handing that to the surrogate's generated
 * serializer. The descriptor is taken from that same serializer, so the output has the surrogate's
 * field layout.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdvertisingConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AdvertisingConfigSerializer: KSerializer<AdvertisingConfig> {
    override val descriptor: SerialDescriptor = AdvertisingConfigSurrogate.serializer().descriptor

    /**
     * Declared to return Nothing because every call throws, so this serializer can only write.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing AdvertisingConfig not implemented")
    }

    override fun serialize(encoder: Encoder, value: AdvertisingConfig) {
        val surrogate = AdvertisingConfigSurrogate(
            schedule = ScheduleSurrogate(value.schedule),
            imaUiElements = value.imaUiElements,
        )

        encoder.encodeSerializableValue(AdvertisingConfigSurrogate.serializer(), surrogate)
    }
}
