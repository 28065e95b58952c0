/*
 * Serializes AdSurvey as a two-element structure of uri and type, both handled as nullable
 * strings. deserialize collects the elements in any order, tracks which indices appeared in a bit
 * mask, and requires both before building the AdSurvey. serialize always writes both elements, so
 * its output passes that check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.vast.AdSurvey

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

internal object AdSurveySerializer : KSerializer<AdSurvey> {
    /**
     * The declaration order fixes indices 0 and 1 for both directions, and it also fixes the 0x3
     * mask.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.advertising.vast.AdSurvey") {
            element<String>("uri")
            element<String>("type")
        }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): AdSurvey = decoder.decodeStructure(descriptor) {
        // Bit 0 marks uri and bit 1 marks type. For example, input holding only uri yields seen =
        // 0x1, and 0x1 and 0x3 is 0x1, which is not 0x3, so decoding fails.
        var seen = 0
        var uri: String? = null
        var type: String? = null
        while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> uri = decodeNullableSerializableElement(descriptor, index, String.serializer(), uri)
                1 -> type = decodeNullableSerializableElement(descriptor, index, String.serializer(), type)
                else -> throw UnknownFieldException(index)
            }
            // remember which elements were read; both are required even when null
            seen = seen or (1 shl index)
        }
        // The mask and the required bits are passed along so the thrown exception can name
        // whichever of uri and type is missing.
        if ((seen and 0x3) != 0x3) throwMissingFieldException(seen, 0x3, descriptor)

        AdSurvey(uri, type)
    }

    /**
     * Nulls are encoded explicitly rather than omitted, because deserialize treats an absent
     * element as missing even when its value would be null.
     */
    override fun serialize(encoder: Encoder, value: AdSurvey) = encoder.encodeStructure(descriptor) {

        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.uri)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
    }
}
