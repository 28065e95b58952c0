/*
 * Serializes the VR stereo-changed player event as a structure with one boolean element named
 * "stereo", and decodes it back. The descriptor gives that element index 0, and the encode and
 * decode calls use the same index. Decoding loops until the format signals that no elements
 * remain, and sets a mask bit when the boolean is read. It throws for an element index it does not
 * know and for input missing the boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

@Serializer(forClass = PlayerEvent.VrStereoChanged::class)
internal object VrStereoChangedSerializer : KSerializer<PlayerEvent.VrStereoChanged> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VrStereoChanged") {
        element("stereo", Boolean.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.VrStereoChanged) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.isStereo)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.VrStereoChanged {
        // Only a placeholder: if element 0 never arrives, the mask check below throws, so this
        // false is never returned as decoded data.
        var stereo = false
        var seen = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                // The loop ends only on DECODE_DONE. Index 0 is the only accepted index, and any
                // other index raises UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        stereo = decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Fails when the required "stereo" element was absent
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The check above has already ensured that the value comes from the input rather than from
        // the initial placeholder.
        return PlayerEvent.VrStereoChanged(stereo)
    }
}
