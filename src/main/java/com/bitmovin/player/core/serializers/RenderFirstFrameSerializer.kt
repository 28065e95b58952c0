/*
 * Serializes the RenderFirstFrame event, which carries no fields, as an empty structure. Decoding
 * consumes an empty structure and creates a fresh event instead of reading any state.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object RenderFirstFrameSerializer : KSerializer<PlayerEvent.RenderFirstFrame> {
    /**
     * The descriptor is built with no elements, so its elementsCount is zero.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.RenderFirstFrame")

    override fun deserialize(decoder: Decoder): PlayerEvent.RenderFirstFrame {
        // Because the descriptor defines no elements, any index the decoder reports other than
        // DECODE_DONE throws.
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw SerializationException("Unknown index")
                }
            }
        }

        return PlayerEvent.RenderFirstFrame()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.RenderFirstFrame) {
        // Opens and closes the structure with nothing inside, which in JSON is an empty object.
        encoder.encodeStructure(descriptor) {}
    }
}
