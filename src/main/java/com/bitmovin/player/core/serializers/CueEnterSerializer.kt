/*
 * Encodes a PlayerEvent.CueEnter by flattening its cue's start, end, text, html and image, plus
 * the properties derived by toVttProperties, into a CueEventSurrogate. That surrogate is then
 * written with its own serializer. The descriptor reuses the surrogate's descriptor under the name
 * PlayerEvent.CueEnter, and decoding throws.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CueEnterSerializer : KSerializer<PlayerEvent.CueEnter> {
    override val descriptor: SerialDescriptor =
        SerialDescriptor("PlayerEvent.CueEnter", CueEventSurrogate.serializer().descriptor)

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing PlayerEvent.CueEnter not implemented")
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CueEnter) {
        val cueSurrogate = CueEventSurrogate(
            value.cue.start,
            value.cue.end,
            value.cue.text,
            value.cue.html,
            value.cue.image,
            toVttProperties(value.cue)
        )

        encoder.encodeSerializableValue(CueEventSurrogate.serializer(), cueSurrogate)
    }
}
