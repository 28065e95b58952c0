/*
 * Serializer for PlayerEvent.AdSkipped with one optional element, ad, holding a polymorphic Ad.
 * Decoding accepts the key absent, null or holding an Ad. Encoding omits a null ad unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Needed for casting the nullable polymorphic serializer to KSerializer<Ad>.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AdSkippedSerializer : KSerializer<PlayerEvent.AdSkipped> {
    /**
     * The single element added below makes index 0 the only valid element.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdSkipped",
        null,
        1,
    ).apply {
        // Marked optional, so input without "ad" decodes without error and leaves ad as null.
        addElement("ad", true)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdSkipped {
        val compositeDecoder = decoder.beginStructure(descriptor)

        // The result is dropped, so decoding always goes through decodeElementIndex.
        compositeDecoder.decodeSequentially()

        // Stays null when the key is absent, which is the same as the default that serialize may
        // skip.
        var ad: Ad? = null

        // Loops until DECODE_DONE; a repeated ad key decodes again and replaces the earlier value.
        while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                // ContextualSerializer uses the serializer registered for Ad in the format's
                // serializers module if there is one. Otherwise it uses the nullable polymorphic
                // fallback, which picks the subclass by its class discriminator.
                0 -> {
                    // The nullable fallback lets an explicit null in the input decode to a null
                    // ad.
                    ad = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        ContextualSerializer(
                            Ad::class,
                            PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>,
                            emptyArray(),
                        ),
                        ad,
                    )
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        // Called only after DECODE_DONE, once the structure has been read to its end.
        compositeDecoder.endStructure(descriptor)
        return PlayerEvent.AdSkipped(ad)
    }

    /**
     * Uses the same contextual serializer as deserialize, so both directions resolve Ad in the
     * same way.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.AdSkipped) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // A missing (default) ad is only written when the format asks for default values
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.ad != null) {
            // With a format that omits defaults, AdSkipped(null) writes an empty structure and
            // decodes back to a null ad, while AdSkipped(ad) always writes the ad.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(
                    Ad::class,
                    PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>,
                    emptyArray(),
                ),
                value.ad,
            )
        }

        compositeEncoder.endStructure(descriptor)
    }
}
