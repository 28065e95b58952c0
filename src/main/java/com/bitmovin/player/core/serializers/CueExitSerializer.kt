/*
 * Writes a PlayerEvent.CueExit as a CueEventSurrogate built from the event's cue, so the output
 * has the surrogate's fields; reading one back is not supported.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CueExitSerializer : KSerializer<PlayerEvent.CueExit> {
    /**
     * Reuses the surrogate's element layout under the name PlayerEvent.CueExit, so the descriptor
     * matches what serialize actually writes.
     */
    override val descriptor = SerialDescriptor(
        serialName = "PlayerEvent.CueExit",
        original = CueEventSurrogate.serializer().descriptor
    )

    /**
     * Always throws, so any decode of this type ends with a SerializationException.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw SerializationException("Deserializing PlayerEvent.CueExit not implemented")
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CueExit) {
        val surrogate = CueEventSurrogate(
            start = value.cue.start,
            end = value.cue.end,
            text = value.cue.text,
            html = value.cue.html,
            image = value.cue.image,
            vtt = toVttProperties(value.cue)
        )
        encoder.encodeSerializableValue(CueEventSurrogate.serializer(), surrogate)
    }
}
