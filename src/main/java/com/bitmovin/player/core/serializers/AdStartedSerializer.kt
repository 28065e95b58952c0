/*
 * Hand-written kotlinx.serialization serializer that maps PlayerEvent.AdStarted to and from an
 * eight-element structure. The descriptor fixes each element's name and index from 0 to 7, and
 * deserialize and serialize both address elements by those same indices, so all three must change
 * together. Decoding accepts elements in any order the format returns them, records each index in
 * a bit mask, and rejects the input if any of the first seven is absent. Encoding always writes
 * those seven, and writes ad only when it is non-null or the encoder asks for defaults. clientType
 * and ad go through ContextualSerializer, so a serializer registered in the format's serializers
 * module takes precedence over the built-in fallback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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

internal object AdStartedSerializer : KSerializer<PlayerEvent.AdStarted> {
    /**
     * The order of these calls sets the indices used by decodeElementIndex and by the encode calls
     * below. Inserting an element in the middle shifts every later index and invalidates the 0x7f
     * mask.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdStarted") {
        element("clientType", @OptIn(ExperimentalSerializationApi::class)
        AdSourceType.serializer().descriptor)
        element<String?>("clickThroughUrl")
        element<Int>("indexInQueue")
        element<Double>("duration")
        element<Double>("timeOffset")
        element<String?>("position")
        element<Double>("skipOffset")
        // Only ad is optional, so a format may leave it out. It is bit 7, which lies outside the
        // required 0x7f mask.
        element<Ad?>("ad", isOptional = true)
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): PlayerEvent.AdStarted = decoder.decodeStructure(descriptor) {
        // Bit i is set once element i has been decoded. For example, reading elements 0 to 6 but
        // not ad gives 0x7f.
        var seen = 0
        var clientType: AdSourceType? = null
        var clickThroughUrl: String? = null
        // Primitive fields start at zero placeholders. Those placeholders never reach the
        // constructor, because the mask check rejects input that lacks any of these elements.
        var indexInQueue: Int = 0
        var duration: Double = 0.0
        var timeOffset: Double = 0.0
        var position: String? = null
        var skipOffset: Double = 0.0
        var ad: Ad? = null
        while (true) {
            // A repeated element is decoded again with the earlier value passed in, and it sets
            // the same bit, so duplicates never count twice.
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                // contextual lookup, falling back to the type's own serializer
                0 -> clientType =
                    decodeNullableSerializableElement(
                        descriptor,
                        index,
                        ContextualSerializer(
                            AdSourceType::class,
                            AdSourceType.serializer().nullable as KSerializer<AdSourceType>,
                            emptyArray()
                        ),
                        clientType
                    )
                // A null here is accepted and still counts as present for the mask, so required
                // does not mean non-null.
                1 -> clickThroughUrl =
                    decodeNullableSerializableElement(descriptor, index, String.serializer(), clickThroughUrl)
                2 -> indexInQueue = decodeIntElement(descriptor, index)
                3 -> duration = decodeDoubleElement(descriptor, index)
                4 -> timeOffset = decodeDoubleElement(descriptor, index)
                5 -> position =
                    decodeNullableSerializableElement(descriptor, index, String.serializer(), position)
                6 -> skipOffset = decodeDoubleElement(descriptor, index)
                // When no contextual serializer is registered, the fallback is polymorphic, so the
                // concrete Ad subclass must be resolvable through the format's polymorphic
                // registrations.
                7 -> ad =
                    decodeNullableSerializableElement(
                        descriptor,
                        index,
                        ContextualSerializer(
                            Ad::class,
                            PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>,
                            emptyArray()
                        ),
                        ad
                    )
                else -> throw UnknownFieldException(index)
            }
            // remember which elements were read
            seen = seen or (1 shl index)
        }
        // every element except the optional ad is required
        if ((seen and 0x7f) != 0x7f) throwMissingFieldException(seen, 0x7f, descriptor)

        // Reached only when all seven required bits are set. For example, input lacking skipOffset
        // gives seen = 0x3f and fails before this point. If the input omitted ad, ad stays null
        // here.
        PlayerEvent.AdStarted(
            clientType,
            clickThroughUrl,
            indexInQueue,
            duration as Double,
            timeOffset as Double,
            position,
            skipOffset,
            ad
        )
    }

    /**
     * Elements 0 to 6 are written every time, including nulls, so the output always satisfies the
     * 0x7f check in deserialize.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.AdStarted) = encoder.encodeStructure(descriptor) {

        // This is the same contextual-with-fallback serializer that deserialize uses, so both
        // directions resolve AdSourceType the same way.
        encodeNullableSerializableElement(descriptor, 0, @OptIn(ExperimentalSerializationApi::class)
        ContextualSerializer(
            AdSourceType::class,
            AdSourceType.serializer().nullable as KSerializer<AdSourceType>,
            emptyArray()
        ), value.clientType)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clickThroughUrl)
        encodeIntElement(descriptor, 2, value.indexInQueue)
        encodeDoubleElement(descriptor, 3, value.duration)
        encodeDoubleElement(descriptor, 4, value.timeOffset)
        encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.position)
        encodeDoubleElement(descriptor, 6, value.skipOffset)
        // A null ad is skipped unless the encoder is configured to write defaults. deserialize
        // tolerates the missing element by leaving ad null.
        if (shouldEncodeElementDefault(descriptor, 7) || value.ad != null)
            encodeNullableSerializableElement(
                descriptor,
                7,
                ContextualSerializer(
                    Ad::class,
                    PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>,
                    emptyArray()
                ),
                value.ad
            )
    }
}
