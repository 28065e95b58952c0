/*
 * Converts a LicenseValidated player event to and from a structure with one required field, data.
 * The field holds LicenseData, encoded through the contextual serializer the active module
 * provides. deserialize collects that field in a loop and throws if it never appears. serialize
 * writes it as element 0.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.LicenseData
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LicenseValidatedSerializer : KSerializer<PlayerEvent.LicenseValidated> {

    /**
     * The element is named data, matching the event's property; it is required, so its absence is
     * reported by name after decoding ends.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.LicenseValidated", null, 1).apply {
                addElement("data", false)
            }

    override fun deserialize(decoder: Decoder): PlayerEvent.LicenseValidated {
        val desc = descriptor
        val result: PlayerEvent.LicenseValidated
        val compositeDecoder = decoder.beginStructure(desc)
        compositeDecoder.decodeSequentially()
        var licenseData: LicenseData? = null
        // Bit 0 of i is set once licenseData has been decoded.
        var i = 0
        loop@ while (true) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(desc)
            // -1 is the value of CompositeDecoder.DECODE_DONE, so that branch ends the loop once
            // the decoder has no more elements.
            when (decodeElementIndex) {
                -1 -> {
                    break@loop
                }
                0 -> {
                    // The contextual LicenseData serializer has no fallback, so decoding fails if
                    // the serializers module in use has none registered.
                    licenseData = compositeDecoder.decodeSerializableElement(
                            desc,
                            0,
                            ContextualSerializer(LicenseData::class, null, emptyArray()),
                            licenseData
                    )
                    i = i or 1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(desc)
        // A clear bit 0 means data never arrived, which throws MissingFieldException with this
        // structure's serial name.
        if (1 == (i and 1)) {
            result = PlayerEvent.LicenseValidated(licenseData!!)
        } else {
            throw MissingFieldException("data", desc.serialName)
        }
        return result
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.LicenseValidated) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        // Writes value.data as element 0 through the same contextual lookup used for reading.
        beginStructure.encodeSerializableElement(
                desc,
                0,
                ContextualSerializer(LicenseData::class, null, emptyArray()),
                value.data
        )
        beginStructure.endStructure(desc)
    }
}
