/*
 * Converts PlayerEvent.AdManifestLoad to and from a structure with two elements: adConfig at index
 * 0 and adBreak at index 1. The code follows the same pattern as plugin-generated serializers.
 * Both directions share one descriptor, and they use contextual element serializers with a
 * polymorphic fallback, so the format's serializers module can supply the concrete types. Decoding
 * records which elements it has seen in a bitmask and requires adConfig; adBreak may be absent and
 * then stays null. The file-level suppressions let this code reach library internals such as
 * PluginGeneratedSerialDescriptor and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AdManifestLoadSerializer : KSerializer<PlayerEvent.AdManifestLoad> {
    /**
     * The order of the addElement calls fixes the indices that the decode loop's when branches and
     * the encode calls use, so reordering them would swap fields on the wire.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdManifestLoad",
        null,
        2,
    ).apply {
        addElement("adConfig", isOptional = false)
        // Marked optional to match serialize, which can leave adBreak out; deserialize never
        // checks bit 2.
        addElement("adBreak", isOptional = true)
    }

    override fun deserialize(decoder: Decoder) = with(decoder.beginStructure(descriptor)) {
        decodeSequentially()

        var adConfig: AdConfig? = null
        var adBreak: AdBreak? = null
        // Bit 1 means adConfig was read and bit 2 means adBreak was read.
        var seenElements = 0

        // Elements arrive in whatever order the format gives them until DECODE_DONE; an index
        // outside 0 and 1 throws UnknownFieldException.
        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The value decoded so far is passed as the previous value, so a repeated key
                    // reaches the element serializer along with the earlier result.
                    adConfig = decodeSerializableElement(
                        descriptor,
                        i,
                        ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), emptyArray()),
                        adConfig,
                    )
                    seenElements = seenElements or 1
                }
                1 -> {
                    // The nullable wrapper, cast back to KSerializer<AdBreak>, lets an explicit
                    // null in the input decode to null instead of failing.
                    adBreak = decodeNullableSerializableElement(
                        descriptor,
                        i,
                        ContextualSerializer(
                            AdBreak::class,
                            PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                            emptyArray(),
                        ),
                        adBreak,
                    )
                    seenElements = seenElements or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }

        endStructure(descriptor)

        // adConfig is required
        if (1 != (seenElements and 1)) {
            // For example, input with only adBreak leaves seenElements at 2, and 2 and 1 is 0, so
            // this throws with adConfig named as missing.
            throwMissingFieldException(seenElements, 1, descriptor)
        }

        // The !! cannot fail here, because reaching this line means bit 1 was set by a
        // non-nullable decode.
        return@with PlayerEvent.AdManifestLoad(
            adConfig!!,
            adBreak
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdManifestLoad) = with(encoder.beginStructure(descriptor)) {
        encodeSerializableElement(
            descriptor,
            0,
            ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), emptyArray()),
            value.adConfig,
        )
        // With a null adBreak and default encoding turned off, only adConfig is written.
        if (shouldEncodeElementDefault(descriptor, 1) || value.adBreak != null) {
            encodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(
                    AdBreak::class,
                    PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                    emptyArray(),
                ),
                value.adBreak,
            )
        }
        endStructure(descriptor)
    }
}
