/*
 * Converts thumbnail tracks to and from ThumbnailTrackSurrogate and reuses that class's
 * descriptor, so the wire shape is entirely the one generated for that class.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ThumbnailTrackSerializer : KSerializer<ThumbnailTrack> {
    override val descriptor: SerialDescriptor = ThumbnailTrackSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ThumbnailTrack {
        decoder.decodeSerializableValue(ThumbnailTrackSurrogate.serializer()).let {
            // A decoded null url makes the assertion throw. The id constructor is used only when
            // an id was decoded. The default flag written by serialize is not passed back when
            // decoding.
            return if (it.id == null) {
                ThumbnailTrack(it.url!!)
            } else {
                ThumbnailTrack(it.url!!, it.id)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: ThumbnailTrack) {
        ThumbnailTrackSurrogate(
            url = value.url,
            id = value.id,
            default = value.isDefault,
        ).let {
            encoder.encodeSerializableValue(ThumbnailTrackSurrogate.serializer(), it)
        }
    }
}
