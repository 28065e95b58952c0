/*
 * Converts Advertiser values to and from a two-element structure of nullable strings using
 * kotlinx.serialization. serialize writes name at index 0 and then id at index 1. deserialize
 * walks whatever indices the decoder reports and records each one in a bitmask. It rejects input
 * that lacks either element, even though null is an accepted value for both.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.vast.Advertiser
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object AdvertiserSerializer : KSerializer<Advertiser> {
    /**
     * Element indices follow declaration order, so name is 0 and id is 1; both methods hard-code
     * these numbers, so reordering the elements here means changing both methods.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.advertising.vast.Advertiser") {
            element("name", String.serializer().nullable.descriptor)
            element("id", String.serializer().nullable.descriptor)
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(
        encoder: Encoder,
        value: Advertiser,
    ) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.id)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): Advertiser {
        var name: String? = null
        var id: String? = null
        // Bit value 1 marks name as seen and bit value 2 marks id as seen; an element that arrives
        // with a null value still sets its bit.
        var used = 0

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // Indices may arrive in any order, and the current value is passed back in as the
                // previous value for each decode.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        used = used or 1
                        name =
                            decodeNullableSerializableElement(
                                descriptor,
                                i,
                                String.serializer(),
                                name,
                            )
                    }

                    1 -> {
                        used = used or 2
                        id =
                            decodeNullableSerializableElement(
                                descriptor,
                                i,
                                String.serializer(),
                                id,
                            )
                    }

                    else -> {
                        // Any index other than 0, 1 or DECODE_DONE aborts decoding.
                        throw UnknownFieldException(i)
                    }
                }
            }
        }
        // Both elements are required, even when their value is null.
        if (used and 3 != 3) {
            // Lists only the names whose bit is clear; for example, used = 1 (name only) gives
            // ["id"], and used = 0 gives ["name", "id"].
            throw MissingFieldException(
                listOf("name", "id").filterIndexed { index, _ -> used and (1 shl index) == 0 },
                descriptor.serialName,
            )
        }

        return Advertiser(
            name = name,
            id = id,
        )
    }
}
