/*
 * Converts the seek player event to and from a two-element structure of from and to positions,
 * each resolved through a contextual SeekPosition serializer. Deserialize collects the elements in
 * any order and tracks them in a bit mask. It throws if either element is absent and only then
 * builds the event. Serialize writes both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.SeekPosition
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SeekSerializer : KSerializer<PlayerEvent.Seek> {

    /**
     * from is index 0 and to is index 1; the mask bits 1 and 2 in deserialize follow this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.Seek",
        null,
        2,
    ).apply {
        addElement("from", isOptional = false)
        addElement("to", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Seek {
        var seen = 0
        var from: SeekPosition? = null
        var to: SeekPosition? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The element is decoded with a non-null serializer, so once its bit is
                        // set the variable holds a real position. If the key repeats, the current
                        // value is passed in as the previous value.
                        from = decodeSerializableElement(descriptor, 0, ContextualSerializer(SeekPosition::class), from)
                        seen = seen or 1
                    }
                    1 -> {
                        to = decodeSerializableElement(descriptor, 1, ContextualSerializer(SeekPosition::class), to)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Both elements are required
        if ((seen and 3) != 3) {
            // Example: input with only from gives seen = 1, and 1 and 3 = 1, so this throws and
            // names to as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The mask check above ensures both variables were assigned, so these non-null assertions
        // do not throw.
        return PlayerEvent.Seek(
            from = from!!,
            to = to!!,
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Seek) = encoder.encodeStructure(descriptor) {
        // ContextualSerializer finds the SeekPosition serializer in the format's serializers
        // module, and encoding fails if none is registered.
        encodeSerializableElement(descriptor, 0, ContextualSerializer(SeekPosition::class), value.from)
        encodeSerializableElement(descriptor, 1, ContextualSerializer(SeekPosition::class), value.to)
    }
}
