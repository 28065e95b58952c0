/*
 * Converts Thumbnail to and from ThumbnailSurrogate, whose serializer and descriptor define the
 * encoded form. Each direction copies the same eight values: start, end, x, y, width, height, uri
 * and text.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ThumbnailSerializer : KSerializer<Thumbnail> {
    override val descriptor: SerialDescriptor = ThumbnailSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Thumbnail {
        val surrogate = decoder.decodeSerializableValue(ThumbnailSurrogate.serializer())

        // Arguments are positional, so their order must match Thumbnail's constructor; the
        // compiler would not catch swapped values of the same type.
        return Thumbnail(
            surrogate.start,
            surrogate.end,
            surrogate.x,
            surrogate.y,
            surrogate.width,
            surrogate.height,
            surrogate.uri,
            surrogate.text
        )
    }

    override fun serialize(encoder: Encoder, value: Thumbnail) {
        // Same order, matched to ThumbnailSurrogate's constructor.
        val surrogate = ThumbnailSurrogate(
            value.start,
            value.end,
            value.x,
            value.y,
            value.width,
            value.height,
            value.uri,
            value.text,
        )
        encoder.encodeSerializableValue(ThumbnailSurrogate.serializer(), surrogate)
    }
}
