/*
 * Converts ClearKeyConfigEntry to and from a kotlinx.serialization structure with two elements: a
 * required key string at index 0 and an optional, nullable kid at index 1. serialize writes the
 * elements in index order through a composite encoder. deserialize accepts them in whatever order
 * the decoder reports and records each one it sees as a bit in flags. After the structure ends,
 * those bits decide whether a required element is missing and which values fall back to defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import android.annotation.TargetApi
import android.os.Build
import com.bitmovin.player.api.drm.ClearKeyConfigEntry
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.bitmovin.player.core.serializers.DescriptorFactory

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
object ClearKeyConfigEntrySerializer : KSerializer<ClearKeyConfigEntry> {

    /**
     * Index 0 is key, passed to the factory, and index 1 is kid, added with isOptional true; the
     * element order must match the constant indices used in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        DescriptorFactory.createDescriptor("com.bitmovin.player.api.drm.ClearKeyConfigEntry", null, 2, "key", false).apply {
            addElement("kid", true)
        }

    override fun serialize(encoder: Encoder, value: ClearKeyConfigEntry) {
        val descriptor = descriptor
        encoder.beginStructure(descriptor).apply {
            // key has no default, so it is written unconditionally.
            encodeStringElement(descriptor, 0, value.key)
            // kid is written only when shouldEncodeElementDefault(descriptor, 1) is true or kid is non-null.
            if (shouldEncodeElementDefault(descriptor, 1) || value.kid != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.kid)
            }
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ClearKeyConfigEntry {
        // Bit 1 marks key as decoded and bit 2 marks kid; input holding only key leaves flags at
        // 1.
        var flags = 0
        var kid: String? = null
        // key is read only after the missing-field check below, so input without key throws
        // MissingFieldException from that check rather than an uninitialized-property error.
        lateinit var key: String

        var decodeElements = true

        decoder.beginStructure(descriptor).apply {
            decodeSequentially()
            while (decodeElements) {
                // Any index other than 0, 1 or DECODE_DONE aborts with UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        key = decodeStringElement(descriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        // kid can decode to null when the input carries an explicit null, and it
                        // still sets bit 2.
                        kid = decodeNullableSerializableElement(descriptor, 1, String.serializer(), kid)
                        flags = flags or 2
                    }
                    CompositeDecoder.DECODE_DONE -> decodeElements = false
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }

        // reports missing required elements
        if (1 != flags and 1) throwMissingFieldException(flags, 1, descriptor)
        // The check above uses mask 1, so only key is required: flags 2 (kid only) gives 1 != 0
        // and throws. When kid was absent, it is forced to null, its default, so flags 1 yields
        // ClearKeyConfigEntry(key, null).
        if (0 == flags and 2) kid = null
        return ClearKeyConfigEntry(key, kid)
    }
}
