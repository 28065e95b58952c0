/*
 * Writes an AudioTrack by copying its six properties into an AudioTrackData value and encoding
 * that with AudioTrackData's own serializer; reading an AudioTrack is not supported.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AudioTrackSerializer : KSerializer<AudioTrack> {

    /**
     * Taken from AudioTrackData so that the declared shape matches what serialize actually writes.
     */
    override val descriptor: SerialDescriptor = AudioTrackData.serializer().descriptor

    /**
     * Returns Nothing because every call throws, so any attempt to read an AudioTrack fails here.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw SerializationException("Deserializing AudioTrack is not implemented")
    }

    override fun serialize(encoder: Encoder, value: AudioTrack) {
        val audioTrackData = AudioTrackData(
            url = value.url,
            label = value.label,
            id = value.id,
            isDefault = value.isDefault,
            language = value.language,
            roles = value.roles
        )
        encoder.encodeSerializableValue(AudioTrackData.serializer(), audioTrackData)
    }
}
