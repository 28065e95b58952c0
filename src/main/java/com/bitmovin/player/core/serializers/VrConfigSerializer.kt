/*
 * Encodes and decodes VrConfig by hand as a six-element structure, and keeps output small by
 * leaving out any element equal to its default. The defaults appear twice, in the checks in
 * serialize and in the fallbacks in deserialize, and the two must agree: None, false, 0.0, 0.25,
 * 5.0 and a default-constructed VrViewingWindowConfig. The viewing window goes through a
 * contextual serializer, so the format's serializers module must register one for
 * VrViewingWindowConfig.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrContentType
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object VrConfigSerializer : KSerializer<VrConfig> {
    /**
     * The second argument true marks each element as optional, which lets decoders accept input
     * that omits it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.vr.VrConfig",
        null,
        6
    ).apply {
        addElement("contentType", true)
        addElement("stereo", true)
        addElement("startPosition", true)
        addElement("viewingDirectionChangeEventInterval", true)
        addElement("viewingDirectionChangeThreshold", true)
        addElement("viewingWindow", true)
    }

    override fun serialize(encoder: Encoder, value: VrConfig) {
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault lets a format configured to encode defaults write every
            // element; otherwise an element is written only when it differs from its default.
            if (shouldEncodeElementDefault(descriptor, 0) || value.vrContentType != VrContentType.None) {
                encodeNullableSerializableElement(descriptor, 0, VrContentType.serializer(), value.vrContentType)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.isStereo) {
                encodeBooleanElement(descriptor, 1, value.isStereo)
            }

            // compareTo follows Double.compareTo rather than ==, so -0.0 counts as different from
            // 0.0 and is written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.startPosition.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, 2, value.startPosition)
            }

            // For example, an interval of 0.5 differs from 0.25 and is written, while 0.25 is left
            // out unless defaults are encoded.
            if (shouldEncodeElementDefault(descriptor, 3) || value.viewingDirectionChangeEventInterval.compareTo(0.25) != 0) {
                encodeDoubleElement(descriptor, 3, value.viewingDirectionChangeEventInterval)
            }

            if (shouldEncodeElementDefault(descriptor, 4) || value.viewingDirectionChangeThreshold.compareTo(5.0) != 0) {
                encodeDoubleElement(descriptor, 4, value.viewingDirectionChangeThreshold)
            }

            // A new VrViewingWindowConfig is built as the default on each call, so the element is
            // left out only when equals reports the two as equal.
            if (shouldEncodeElementDefault(descriptor, 5) || value.viewingWindow != VrViewingWindowConfig()) {
                encodeSerializableElement(
                    descriptor,
                    5,
                    ContextualSerializer(VrViewingWindowConfig::class),
                    value.viewingWindow
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): VrConfig {
        var contentType: VrContentType? = null
        var isStereo: Boolean? = null
        var startPosition: Double? = null
        var viewingDirectionChangeEventInterval: Double? = null
        var viewingDirectionChangeThreshold: Double? = null
        var viewingWindow: VrViewingWindowConfig? = null

        // Each local stays null until its element is read. A repeated element overwrites the
        // earlier value, and an unknown index raises UnknownFieldException.
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> contentType = decodeNullableSerializableElement(descriptor, 0, VrContentType.serializer(), contentType)
                    1 -> isStereo = decodeBooleanElement(descriptor, 1)
                    2 -> startPosition = decodeDoubleElement(descriptor, 2)
                    3 -> viewingDirectionChangeEventInterval = decodeDoubleElement(descriptor, 3)
                    4 -> viewingDirectionChangeThreshold = decodeDoubleElement(descriptor, 4)
                    5 -> viewingWindow = decodeSerializableElement(
                        descriptor,
                        5,
                        ContextualSerializer(VrViewingWindowConfig::class), viewingWindow
                    )
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // An element that was not read falls back to the same default that serialize leaves out,
        // so encoding a VrConfig with default values and decoding the result gives back the same
        // values.
        return VrConfig(
            vrContentType = contentType ?: VrContentType.None,
            isStereo = isStereo ?: false,
            startPosition = startPosition ?: 0.0,
            viewingDirectionChangeEventInterval = viewingDirectionChangeEventInterval ?: 0.25,
            viewingDirectionChangeThreshold = viewingDirectionChangeThreshold ?: 5.0,
            viewingWindow = viewingWindow ?: VrViewingWindowConfig()
        )
    }
}
