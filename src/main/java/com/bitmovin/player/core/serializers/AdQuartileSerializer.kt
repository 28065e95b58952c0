/*
 * Hand-written kotlinx.serialization serializer for PlayerEvent.AdQuartile. It writes one
 * structure with a single required element, quartile, encoded by name through a simple enum
 * serializer. The file-level suppressions give access to the library's internal helpers
 * createSimpleEnumSerializer and throwMissingFieldException. Deserialize records the element it
 * has read in a bit mask and fails if the structure ends without it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.bitmovin.player.core.serializers.DescriptorFactory

/**
 * Serializer for PlayerEvent.AdQuartile with one required enum element.
 */
object AdQuartileSerializer : KSerializer<PlayerEvent.AdQuartile> {

    /**
     * Built once with the object and shared by both directions, so element index 0 always means
     * quartile.
     */
    override val descriptor: SerialDescriptor =
        DescriptorFactory.createDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdQuartile", null, 1, "quartile", false)

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdQuartile) {
        // The local copy only reads the property once.
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            // The enum serializer is built on each call from the AdQuartile serial name and
            // AdQuartile.values(), and must match the one built in deserialize.
            encodeSerializableElement(
                descriptor,
                0,
                createSimpleEnumSerializer("com.bitmovin.player.api.advertising.AdQuartile", AdQuartile.values()),
                value.quartile
            )
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdQuartile {
        // Only bit 1 is used; it is set once quartile has been read.
        var flags = 0
        var quartile: AdQuartile? = null

        var decodeElements = true

        decoder.beginStructure(descriptor).apply {
            // The result is ignored, so even formats that allow sequential decoding go through the
            // index loop below.
            decodeSequentially()
            while (decodeElements) {
                // 0 reads quartile and DECODE_DONE ends the loop. Any other index, such as an
                // unknown key in a format that reports one, throws UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The serial name and value array must stay identical to the ones used in
                        // serialize so that encoded names decode back correctly.
                        quartile = decodeSerializableElement(
                            descriptor,
                            0,
                            createSimpleEnumSerializer("com.bitmovin.player.api.advertising.AdQuartile", AdQuartile.values()),
                            quartile
                        )
                        // A repeated quartile key decodes again, with the previous value passed
                        // in, and the bit stays set.
                        flags = flags or 1
                    }
                    CompositeDecoder.DECODE_DONE -> decodeElements = false
                    else -> throw UnknownFieldException(i)
                }
            }
            // Runs once the loop has seen DECODE_DONE, before the check for the required element.
            endStructure(descriptor)
        }

        // reports missing required elements
        if (1 != flags and 1) throwMissingFieldException(flags, 1, descriptor)
        // The !! is reached only after the bit 1 check above.
        return PlayerEvent.AdQuartile(quartile!!)
    }
}
