/*
 * Converts an AdSource to and from a structure whose descriptor gives three slots, and both
 * directions share those slot indices. deserialize reads elements in whatever order the decoder
 * reports them and records each arrival as a bit in a mask. It then checks the two required bits
 * before building the object, and fills vastLoadTimeout with 8.0 when that element is absent.
 * serialize writes type and tag every time and skips vastLoadTimeout at 8.0 unless the encoder
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object AdSourceSerializer : KSerializer<AdSource> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.AdSource", null, 3).apply {
        addElement("type", isOptional = false)
        addElement("tag", isOptional = false)
        addElement("vastLoadTimeout", isOptional = true)
    }

    @Suppress("CyclomaticComplexMethod")
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): AdSource {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially() // result unused: elements are always decoded by index
        // Bit mask of elements read: 1 for type, 2 for tag, 4 for vastLoadTimeout.
        var seen = 0
        var type: AdSourceType? = null
        var tag: String? = null
        var vastLoadTimeout: Double? = null

        mainLoop@ while (true) {
            // A repeated element is decoded again and replaces the held value, and any index past
            // 2 is rejected.
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    type = dec.decodeSerializableElement(descriptor, 0, AdSourceType.serializer(), type)
                    seen = seen or 1
                }
                1 -> {
                    tag = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    vastLoadTimeout = dec.decodeDoubleElement(descriptor, 2)
                    // This bit is recorded but not tested below, because the element is optional.
                    seen = seen or 4
                }
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)

        // "type" and "tag" are required
        if (3 != (seen and 3)) {
            // Example: input with only tag leaves seen = 2, and 2 and 3 = 2, so type is reported
            // missing here.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // The !! assertions hold once the mask check passes, since each bit is set only right
        // after its variable gets a non-null decoded value.
        return com.bitmovin.player.api.advertising.AdSource(
            type = type!!,
            tag = tag!!,
            vastLoadTimeout = vastLoadTimeout ?: 8.0,
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: AdSource) {
        val enc = encoder.beginStructure(descriptor)

        enc.encodeSerializableElement(descriptor, 0, AdSourceType.serializer(), value.type)
        enc.encodeStringElement(descriptor, 1, value.tag)
        // 8.0 is skipped and 5.0 is written; skipping loses nothing because deserialize restores
        // 8.0 when the element is absent.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.vastLoadTimeout.compareTo(8.0) != 0) {
            enc.encodeDoubleElement(descriptor, 2, value.vastLoadTimeout)
        }

        enc.endStructure(descriptor)
    }
}
