/*
 * Serializes a DefaultOverlayAd by copying its width, height, linear flag, id, media file URL,
 * click-through URL and data into a DefaultOverlayAdSurrogate, then encoding that surrogate with
 * its own serializer.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.ads.DefaultOverlayAd
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultOverlayAdSerializer : KSerializer<DefaultOverlayAd> {
    /**
     * Reusing the surrogate's descriptor keeps the shape reported to the format identical to what
     * serialize actually writes.
     */
    override val descriptor: SerialDescriptor = DefaultOverlayAdSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing DefaultOverlayAd not implemented")
    }

    override fun serialize(encoder: Encoder, value: DefaultOverlayAd) {
        val surrogate = DefaultOverlayAdSurrogate(
                width = value.width,
                height = value.height,
                isLinear = value.isLinear,
                id = value.id,
                mediaFileUrl = value.mediaFileUrl,
                clickThroughUrl = value.clickThroughUrl,
                data = value.data,
        )
        encoder.encodeSerializableValue(DefaultOverlayAdSurrogate.serializer(), surrogate)
    }
}
