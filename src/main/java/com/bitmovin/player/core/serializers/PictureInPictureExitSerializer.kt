/*
 * Serializer for PlayerEvent.PictureInPictureExit, which has no properties and is encoded as an
 * empty structure. Deserialize opens the structure, accepts only an immediate DECODE_DONE and
 * throws UnknownFieldException for any index, then returns a fresh event. Serialize writes nothing
 * between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object PictureInPictureExitSerializer : KSerializer<PlayerEvent.PictureInPictureExit> {
    /**
     * The descriptor has no elements and takes the event's fully qualified class name as its
     * serial name.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PictureInPictureExit", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.PictureInPictureExit {
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        // The descriptor has no elements, so any index other than "done" is unknown
        val index = compositeDecoder.decodeElementIndex(descriptor)
        if (index != CompositeDecoder.DECODE_DONE) {
            throw UnknownFieldException(index)
        }
        compositeDecoder.endStructure(descriptor)
        return PlayerEvent.PictureInPictureExit()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.PictureInPictureExit) {
        // The begin and end pair with no elements yields an empty object, such as "{}" in JSON.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
