/*
 * Converts PlayerEvent.AdClicked to and from a one-element structure keyed "clickThroughUrl", for
 * any kotlinx.serialization format. The descriptor fixes that element's name at index 0, and
 * serialize and deserialize both reach it only by that index. Decoding walks the indices the
 * format reports until DECODE_DONE. It records in a bit mask which elements arrived and builds the
 * event only when the mask shows the required element was seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AdClickedSerializer : KSerializer<PlayerEvent.AdClicked> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdClicked", null, 1).apply {
            // false marks the element as required, so input without this key is rejected even
            // though its value may be null.
            addElement("clickThroughUrl", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdClicked {
        var clickThroughUrl: String? = null
        var flags = 0
        var shouldDecode = true
        val inp = decoder.beginStructure(descriptor)
        // The result is not used; elements are always decoded by index.
        inp.decodeSequentially()
        loop@ while (shouldDecode) {
            val i = inp.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    // The previous value is passed along, so if the key appears twice the later
                    // string replaces the earlier one.
                    clickThroughUrl = inp.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            previousValue = clickThroughUrl
                    )
                    // Bit 1 is set even when the decoded value is an explicit null; only a key
                    // that never appears leaves it clear.
                    flags = flags or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        inp.endStructure(descriptor)
        // With the key absent, flags stays 0, and 0 and 1 gives 0, so "clickThroughUrl" is
        // reported as a missing field.
        if ((flags and 1) != 1) {
            throwMissingFieldException(flags, 1, descriptor)
            throw NullPointerException()
        }
        return PlayerEvent.AdClicked(clickThroughUrl = clickThroughUrl)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdClicked) {
        val outp = encoder.beginStructure(descriptor)
        // A null URL is still passed as a nullable element, so it is written as a null value for
        // formats that emit nulls.
        outp.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.clickThroughUrl)
        outp.endStructure(descriptor)
    }
}
