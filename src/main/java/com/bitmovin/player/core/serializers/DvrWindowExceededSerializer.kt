/*
 * Writes the field-less DvrWindowExceeded event as an empty structure. Reading consumes an empty
 * structure and returns a fresh instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent.DvrWindowExceeded
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object DvrWindowExceededSerializer : KSerializer<DvrWindowExceeded> {

    /**
     * The descriptor has zero elements, so any element index the decoder reports counts as
     * unknown.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.PlayerEvent.DvrWindowExceeded",
            null,
            0,
        )

    override fun deserialize(decoder: Decoder): DvrWindowExceeded {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The loop ends only on DECODE_DONE. Any element found in the input throws
        // UnknownFieldException.
        mainLoop@ while (true) {
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Each decode creates a new instance, since no data is carried.
        return DvrWindowExceeded()
    }

    override fun serialize(encoder: Encoder, value: DvrWindowExceeded) {
        // The begin and end pair alone writes an empty object, for example {} in JSON.
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
