/*
 * Converts PlayerEvent.PictureInPictureAvailabilityChanged to and from a structure with one
 * required Boolean element, isPictureInPictureAvailable. serialize writes the flag at index 0.
 * deserialize reads indices until DECODE_DONE, records the flag's arrival as bit 1 of a mask, and
 * constructs the event only when that bit is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PictureInPictureAvailabilityChangedSerializer : KSerializer<PlayerEvent.PictureInPictureAvailabilityChanged> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                    "com.bitmovin.player.api.event.PlayerEvent.PictureInPictureAvailabilityChanged",
                    null,
                    1
            ).apply {
                // false marks the element as required, so its absence is an error rather than a
                // silent false.
                addElement("isPictureInPictureAvailable", false)
            }

    override fun deserialize(decoder: Decoder): PlayerEvent.PictureInPictureAvailabilityChanged {
        // false is only a placeholder and never reaches the event, because input without the
        // element fails the mask check below.
        var isPictureInPictureAvailable = false
        var flags = 0
        var shouldDecode = true
        val inp = decoder.beginStructure(descriptor)
        // The result is not used; elements are always decoded by index.
        inp.decodeSequentially()
        loop@while (shouldDecode) {
            val i = inp.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldDecode = false
                }
                0 -> {
                    // The element is read as a primitive Boolean, and a repeated key overwrites
                    // the earlier value.
                    isPictureInPictureAvailable = inp.decodeBooleanElement(descriptor, 0)
                    flags = flags or 1
                }
                else -> {
                    throw UnknownFieldException(i)
                }
            }
        }
        inp.endStructure(descriptor)
        // Example: an empty structure leaves flags at 0, and 0 and 1 is 0, not 1, so the element
        // is reported missing instead of defaulting to false.
        return if ((flags and 1) != 1) {
            throwMissingFieldException(flags, 1, descriptor)
            throw NullPointerException()
        } else {
            PlayerEvent.PictureInPictureAvailabilityChanged(isPictureInPictureAvailable)
        }
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.PictureInPictureAvailabilityChanged) {
        val outp = encoder.beginStructure(descriptor)
        // The Boolean is written with the primitive element call, since the property has no null
        // form.
        outp.encodeBooleanElement(descriptor, 0, value.isPictureInPictureAvailable)
        outp.endStructure(descriptor)
    }
}
