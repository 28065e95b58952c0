/*
 * Converts CafSourceOptions to and from a structure of two booleans: withCredentials at index 0
 * and manifestWithCredentials at index 1. serialize writes both by index. deserialize reads
 * elements in whatever order the decoder reports them and marks each one with its own bit. It
 * calls the constructor only when both bits are set, so the serialize and deserialize sides must
 * keep the same indexes and element names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.casting.data.caf.CafSourceOptions
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

internal object CafSourceOptionsSerializer : KSerializer<CafSourceOptions> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.casting.data.caf.CafSourceOptions",
        null,
        2
    ).apply {
        // Neither element is optional, so the false initial values in deserialize are never
        // returned for a field that is absent.
        addElement("withCredentials", false)
        addElement("manifestWithCredentials", false)
    }

    override fun serialize(encoder: Encoder, value: CafSourceOptions) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.withCredentials)
        output.encodeBooleanElement(descriptor, 1, value.manifestWithCredentials)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CafSourceOptions {
        val inp = decoder.beginStructure(descriptor)
        var flags = 0
        var withCredentials = false
        var manifestWithCredentials = false
        loop@while (true) {
            when (val i = inp.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    flags = flags or 0x01
                    withCredentials = inp.decodeBooleanElement(descriptor, 0)
                }
                1 -> {
                    flags = flags or 0x02
                    manifestWithCredentials = inp.decodeBooleanElement(descriptor, 1)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        inp.endStructure(descriptor)

        // Both bits must be set. Input that carries only withCredentials ends with flags 0x1,
        // which differs from 0x3, so decoding throws and reports manifestWithCredentials as
        // missing.
        if (flags != 0x3) throwMissingFieldException(flags, 0x3, descriptor)

        // The arguments are passed by position, so this call relies on the constructor taking
        // withCredentials first.
        return CafSourceOptions(
            withCredentials,
            manifestWithCredentials
        )
    }
}
