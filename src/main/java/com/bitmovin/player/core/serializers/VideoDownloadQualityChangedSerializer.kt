/*
 * Converts SourceEvent.VideoDownloadQualityChanged to and from a two-element structure. On the
 * wire, the event's oldVideoQuality and newVideoQuality are named sourceQuality and targetQuality.
 * Each quality is nullable and is read and written through a ContextualSerializer, so the
 * VideoQuality serializer comes from the format's serializers module. Deserialization marks each
 * element with its own bit and constructs the event only when both elements were present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object VideoDownloadQualityChangedSerializer : KSerializer<SourceEvent.VideoDownloadQualityChanged> {

    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.VideoDownloadQualityChanged",
        null,
        2
    ).apply {
        // Both elements are required even though their values may be null, so each key must appear
        // in the input.
        addElement("sourceQuality", false)
        addElement("targetQuality", false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoDownloadQualityChanged {
        val inp = decoder.beginStructure(descriptor)
        var flags = 0
        var sourceQuality: VideoQuality? = null
        var targetQuality: VideoQuality? = null
        loop@while (true) {
            when (val i = inp.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    flags = flags or 0x01
                    // Example: {"sourceQuality": null, "targetQuality": {...}} produces an event
                    // whose oldVideoQuality is null.
                    sourceQuality = inp.decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(VideoQuality::class, null, emptyArray()), sourceQuality)
                }
                1 -> {
                    flags = flags or 0x02
                    targetQuality = inp.decodeNullableSerializableElement(descriptor, 1, ContextualSerializer(VideoQuality::class, null, emptyArray()), targetQuality)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        inp.endStructure(descriptor)

        // If targetQuality is absent, flags stays 0x1, which differs from 0x3, so decoding throws
        // instead of setting the new quality to null.
        if (flags != 0x3) throwMissingFieldException(flags, 0x3, descriptor)

        return SourceEvent.VideoDownloadQualityChanged(
            oldVideoQuality = sourceQuality,
            newVideoQuality = targetQuality
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoDownloadQualityChanged) {
        val output = encoder.beginStructure(descriptor)
        // Indexes 0 and 1 must match the order of the addElement calls above, because the decoder
        // maps element names back to these indexes.
        output.encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(VideoQuality::class, null, emptyArray()), value.oldVideoQuality)
        output.encodeNullableSerializableElement(descriptor, 1, ContextualSerializer(VideoQuality::class, null, emptyArray()), value.newVideoQuality)
        output.endStructure(descriptor)
    }
}
