/*
 * Converts ViewingDirection to and from ViewingDirectionSurrogate, passing pitch, roll and yaw
 * through unchanged. The encoded form is whatever the surrogate's generated serializer produces,
 * and its descriptor is reused.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.vr.orientation.ViewingDirection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for ViewingDirection values
 * This serializer uses a surrogate to convert the ViewingDirection and vice versa.
 */
internal object ViewingDirectionSerializer : KSerializer<ViewingDirection> {
    override val descriptor = ViewingDirectionSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ViewingDirection {
        val value = decoder.decodeSerializableValue(ViewingDirectionSurrogate.serializer())
        // Both directions pass the angles in the same order (pitch, roll, yaw), so a round trip
        // keeps each angle in its place.
        return ViewingDirection(value.pitch, value.roll, value.yaw)
    }

    override fun serialize(
        encoder: Encoder,
        value: ViewingDirection,
    ) {
        val convertedValue = ViewingDirectionSurrogate(value.pitch, value.roll, value.yaw)
        encoder.encodeSerializableValue(ViewingDirectionSurrogate.serializer(), convertedValue)
    }
}
