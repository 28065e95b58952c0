/*
 * Encode-side serializer for DefaultLinearAd. It copies the ad's properties into a
 * DefaultLinearAdSurrogate and writes that with the surrogate's generated serializer. It reuses
 * the surrogate's descriptor, so the declared shape matches what is written.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.ads.DefaultLinearAd
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [DefaultLinearAd].
 * This serializer uses a surrogate.
 */
internal object DefaultLinearAdSerializer : KSerializer<DefaultLinearAd> {
    /**
     * Sharing the surrogate's descriptor keeps the declared schema the same as the surrogate's
     * encoded fields.
     */
    override val descriptor = DefaultLinearAdSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): DefaultLinearAd =
        throw NotImplementedError("Deserializing DefaultLinearAd not implemented")

    override fun serialize(encoder: Encoder, value: DefaultLinearAd) {
        // A property added to DefaultLinearAd appears in the output only if it is also added to
        // the surrogate and copied here.
        val surrogate = DefaultLinearAdSurrogate(
            width = value.width,
            height = value.height,
            isLinear = value.isLinear,
            id = value.id,
            mediaFileUrl = value.mediaFileUrl,
            clickThroughUrl = value.clickThroughUrl,
            data = value.data,
            duration = value.duration,
            skippableAfter = value.skippableAfter,
            uiConfig = value.uiConfig,
        )
        encoder.encodeSerializableValue(DefaultLinearAdSurrogate.serializer(), surrogate)
    }
}
