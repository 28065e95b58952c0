/*
 * Maps LinearAdUiConfig to a structure with one required boolean element, "requestsUi". Decoding
 * reads the element indices in a loop, records in a bitmask whether the boolean was seen, and
 * builds the config from it. Encoding always writes the boolean at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.LinearAdUiConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object LinearAdUiConfigSerializer : KSerializer<LinearAdUiConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.advertising.LinearAdUiConfig",
        null,
        1,
    ).apply {
        addElement("requestsUi", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): LinearAdUiConfig = with(decoder.beginStructure(descriptor)) {
        decodeSequentially()

        // This false is only a placeholder, because a missing element throws below before it could
        // be used.
        var isOwnUiRequested = false
        var seenElements = 0

        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    isOwnUiRequested =
                        decodeBooleanElement(descriptor, i)
                    // Setting bit 1 marks requestsUi as read; the check after endStructure relies
                    // on it.
                    seenElements = seenElements or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }

        endStructure(descriptor)

        // requestsUi is required
        if (1 != (seenElements and 1)) {
            // For example, an empty object leaves seenElements at 0, and 0 and 1 is 0, so decoding
            // fails here instead of silently returning false.
            throwMissingFieldException(seenElements, 1, descriptor)
        }

        return@with LinearAdUiConfig(
            isOwnUiRequested,
        )
    }

    override fun serialize(encoder: Encoder, value: LinearAdUiConfig) = with(encoder.beginStructure(descriptor)) {
        // Writes value.requestsUi at the same index that deserialize reads into isOwnUiRequested.
        encodeBooleanElement(descriptor, 0, value.requestsUi)
        endStructure(descriptor)
    }
}
