/*
 * Converts a VAST Creative to and from a three-element structure whose values id, adId and
 * universalAdId may each be null. Each element is read with a nullable decode, so an explicit null
 * is accepted, but each element must still appear, and a bit mask records which ones did.
 * serialize writes all three on every call, nulls included, so its output passes the presence
 * check in deserialize. universalAdId goes through a ContextualSerializer and therefore depends on
 * the serializers module of the format in use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CreativeSerializer : KSerializer<Creative> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.vast.Creative", null, 3).apply {
        addElement("id", isOptional = false)
        addElement("adId", isOptional = false)
        // None of the three elements is marked optional even though each can hold null, so on
        // input an absent element and a null one are treated differently.
        addElement("universalAdId", isOptional = false)
    }

    @Suppress("CyclomaticComplexMethod")
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): Creative {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially() // result unused: elements are always decoded by index
        // Bit mask: 1 for id, 2 for adId, 4 for universalAdId, and 7 means all three arrived.
        var seen = 0
        var id: String? = null
        var adId: String? = null
        var universalAdId: UniversalAdId? = null

        mainLoop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    // A null value still sets the bit, because the mask tracks presence, not
                    // content.
                    id = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                    seen = seen or 1
                }
                1 -> {
                    adId = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), adId)
                    seen = seen or 2
                }
                2 -> {
                    universalAdId = dec.decodeNullableSerializableElement(descriptor, 2, ContextualSerializer(UniversalAdId::class, null, emptyArray()), universalAdId)
                    seen = seen or 4
                }
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)

        // all three elements must be present, even when their value is null
        if (7 != (seen and 7)) {
            // Example: input with id set to null and adId set, but no universalAdId, gives seen =
            // 3. Since 3 and 7 = 3 differs from 7, the call fails and reports universalAdId
            // missing.
            throwMissingFieldException(seen, 7, descriptor)
        }

        // There is no !! here, because null is a legitimate value for each property once the mask
        // check passes.
        return Creative(
            id = id,
            adId = adId,
            universalAdId = universalAdId,
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: Creative) {
        val enc = encoder.beginStructure(descriptor)

        // Nulls are written rather than skipped, because a skipped element would make deserialize
        // reject the output.
        enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.adId)
        enc.encodeNullableSerializableElement(descriptor, 2, ContextualSerializer(UniversalAdId::class, null, emptyArray()), value.universalAdId)

        enc.endStructure(descriptor)
    }
}
