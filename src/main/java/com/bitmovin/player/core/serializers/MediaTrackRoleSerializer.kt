/*
 * Serializes MediaTrackRole with schemeIdUri as a required string and with value and id as
 * optional nullable strings. deserialize reads the elements in any order, checks only that
 * schemeIdUri appeared, and passes null for any optional element that is absent. serialize always
 * writes schemeIdUri. It writes each optional element only when that element is non-null or the
 * encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.MediaTrackRole

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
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

internal object MediaTrackRoleSerializer : KSerializer<MediaTrackRole> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.media.MediaTrackRole") {
            element<String>("schemeIdUri")
            // Marking value and id optional lets formats leave them out, and deserialize then
            // keeps them null.
            element<String?>("value", isOptional = true)
            element<String?>("id", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): MediaTrackRole = decoder.decodeStructure(descriptor) {
        // schemeIdUri starts as null so that its absence can be detected after the loop. It is
        // decoded as a non-nullable string.
        var schemeIdUri: String? = null
        var value: String? = null
        var id: String? = null
        while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> schemeIdUri = decodeStringElement(descriptor, index)
                1 -> value = decodeNullableSerializableElement(descriptor, index, String.serializer(), value)
                2 -> id = decodeNullableSerializableElement(descriptor, index, String.serializer(), id)
                else -> throw UnknownFieldException(index)
            }
        }
        // Only schemeIdUri is checked. For example, input holding just value and id fails here,
        // while input holding only schemeIdUri yields MediaTrackRole(schemeIdUri, null, null).
        if (schemeIdUri == null) throw MissingFieldException("schemeIdUri", descriptor.serialName)

        MediaTrackRole(schemeIdUri, value, id)
    }

    override fun serialize(encoder: Encoder, value: MediaTrackRole) = encoder.encodeStructure(descriptor) {

        encodeStringElement(descriptor, 0, value.schemeIdUri)
        // A null value is left out unless shouldEncodeElementDefault returns true. This matches
        // the null that deserialize supplies when the element is missing, and id below follows the
        // same rule.
        if (shouldEncodeElementDefault(descriptor, 1) || value.value != null)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
        if (shouldEncodeElementDefault(descriptor, 2) || value.id != null)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.id)
    }
}
