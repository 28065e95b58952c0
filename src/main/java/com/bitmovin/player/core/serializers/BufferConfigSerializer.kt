/*
 * Reads and writes BufferConfig as a structure of three optional elements, each with a default
 * held inside this serializer: a fresh BufferMediaTypeConfig, 2.5 for startupThreshold and 5.0 for
 * restartThreshold. serialize skips an element equal to its default unless the format asks for
 * defaults to be encoded. deserialize records which elements arrived in a bitmask and fills the
 * rest with the same defaults. The defaults appear in both methods and must be kept in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object BufferConfigSerializer : KSerializer<BufferConfig> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.buffer.BufferConfig") {
            // audioAndVideo uses a contextual serializer, so the format's serializers module must
            // provide one for BufferMediaTypeConfig, or that element cannot be encoded or decoded.
            element(
                "audioAndVideo",
                ContextualSerializer(BufferMediaTypeConfig::class).descriptor,
                isOptional = true,
            )
            element("startupThreshold", Double.serializer().descriptor, isOptional = true)
            element("restartThreshold", Double.serializer().descriptor, isOptional = true)
        }

    override fun serialize(
        encoder: Encoder,
        value: BufferConfig,
    ) {
        encoder.encodeStructure(descriptor) {
            // Equality with a newly built BufferMediaTypeConfig() decides the skip, so the result
            // depends on how that type defines equality.
            if (shouldEncodeElementDefault(descriptor, 0) || value.audioAndVideo != BufferMediaTypeConfig()) {
                encodeSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(BufferMediaTypeConfig::class),
                    value.audioAndVideo,
                )
            }

            // With default encoding off, a startupThreshold of 2.5 is left out, while 3.0 is
            // written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.startupThreshold != 2.5) {
                encodeDoubleElement(descriptor, 1, value.startupThreshold)
            }

            if (shouldEncodeElementDefault(descriptor, 2) || value.restartThreshold != 5.0) {
                encodeDoubleElement(descriptor, 2, value.restartThreshold)
            }
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): BufferConfig {
        var audioAndVideo: BufferMediaTypeConfig? = null
        // The 0.0 starting values are placeholders and are read only when the matching bit in used
        // is set.
        var startupThreshold = 0.0
        var restartThreshold = 0.0
        // Bit value 1 is set for audioAndVideo, 2 for startupThreshold and 4 for restartThreshold;
        // only bits 2 and 4 are read back later.
        var used = 0

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        used = used or 1
                        audioAndVideo =
                            decodeSerializableElement(
                                descriptor,
                                i,
                                ContextualSerializer(BufferMediaTypeConfig::class),
                                audioAndVideo,
                            )
                    }

                    1 -> {
                        used = used or 2
                        startupThreshold = decodeDoubleElement(descriptor, i)
                    }

                    2 -> {
                        used = used or 4
                        restartThreshold = decodeDoubleElement(descriptor, i)
                    }

                    else -> {
                        throw UnknownFieldException(i)
                    }
                }
            }
        }

        // Input containing only restartThreshold = 8.0 leaves used = 4 and yields the default
        // media config, 2.5 and 8.0; empty input yields all defaults, and no field is ever
        // reported missing.
        return BufferConfig(
            audioAndVideo = audioAndVideo ?: BufferMediaTypeConfig(),
            startupThreshold = if (used and 2 == 0) 2.5 else startupThreshold,
            restartThreshold = if (used and 4 == 0) 5.0 else restartThreshold,
        )
    }
}
