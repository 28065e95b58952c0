/*
 * Hand-written kotlinx.serialization serializer for the scaling-mode-changed player event,
 * encoding it as a structure with two ScalingMode elements, "from" at index 0 and "to" at index 1.
 * serialize writes both in index order, while deserialize reads elements in whatever order the
 * decoder reports them and records each index it has seen in a bit mask. The event is built only
 * once both bits are set. The descriptor's element order must stay in step with the indices used
 * in both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.ui.ScalingMode
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class)
internal object ScalingModeChangedSerializer : KSerializer<PlayerEvent.ScalingModeChanged> {
    /**
     * Element names and positions set the encoded field names and the indices 0 and 1 that
     * serialize and deserialize rely on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.ScalingModeChanged") {
            element("from", serializer<ScalingMode>().descriptor)
            element("to", serializer<ScalingMode>().descriptor)
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.ScalingModeChanged) =
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, serializer<ScalingMode>(), value.from)
            encodeSerializableElement(descriptor, 1, serializer<ScalingMode>(), value.to)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.ScalingModeChanged {
        // Bit mask of the elements read so far: bit 0 (value 1) marks from and bit 1 (value 2)
        // marks to, so reading both gives 3.
        var seen = 0
        var from: ScalingMode? = null
        var to: ScalingMode? = null

        decoder.decodeStructure(descriptor) {
            decodeSequentially()
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> {
                        // A repeated element is decoded again, with the earlier value passed in as
                        // the previous value.
                        from =
                            decodeSerializableElement(
                                descriptor,
                                0,
                                serializer<ScalingMode>(),
                                from
                            )
                        seen = seen or 1
                    }
                    1 -> {
                        to =
                            decodeSerializableElement(
                                descriptor,
                                1,
                                serializer<ScalingMode>(),
                                to
                            )
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Both elements are required
        if ((seen and 3) != 3) {
            // Lists each element whose bit is still clear; for example, if only to was read then
            // seen is 2, index 0 is missing and the list is [from].
            throw MissingFieldException(
                (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) },
                descriptor.serialName
            )
        }

        return PlayerEvent.ScalingModeChanged(requireNotNull(from), requireNotNull(to))
    }
}
