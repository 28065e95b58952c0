/*
 * Serializes SubtitleTrack through SubtitleTrackSurrogate. Each direction copies the fields one by
 * one into the other type, and the surrogate's generated serializer handles the actual encoding
 * and decoding.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubtitleTrackSerializer : KSerializer<SubtitleTrack> {
    /**
     * Reusing the surrogate's descriptor means the format sees exactly the structure that the
     * surrogate serializer reads and writes.
     */
    override val descriptor: SerialDescriptor = SubtitleTrackSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): SubtitleTrack {
        val subtitleTrack = decoder.decodeSerializableValue(SubtitleTrackSurrogate.serializer())
        // The surrogate's lang and default fields map to language and isDefault, and every other
        // field is copied under the same name.
        return SubtitleTrack(
            language = subtitleTrack.lang,
            mimeType = subtitleTrack.mimeType,
            isForced = subtitleTrack.isForced,
            url = subtitleTrack.url,
            label = subtitleTrack.label,
            id = subtitleTrack.id,
            isDefault = subtitleTrack.default,
            roles = subtitleTrack.roles,
        )
    }

    override fun serialize(encoder: Encoder, value: SubtitleTrack) {
        // This is the reverse of the mapping in deserialize: language becomes lang and isDefault
        // becomes default, so a round trip keeps every field.
        val subtitleTrack = SubtitleTrackSurrogate(
            lang = value.language,
            mimeType = value.mimeType,
            isForced = value.isForced,
            url = value.url,
            label = value.label,
            id = value.id,
            default = value.isDefault,
            roles = value.roles,
        )
        encoder.encodeSerializableValue(SubtitleTrackSurrogate.serializer(), subtitleTrack)
    }
}
