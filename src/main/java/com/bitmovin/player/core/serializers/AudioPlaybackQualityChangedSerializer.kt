/*
 * Converts PlayerEvent.AudioPlaybackQualityChanged to and from a two-element structure. Its keys,
 * sourceQuality and targetQuality, differ from the event's oldAudioQuality and newAudioQuality
 * properties. Both elements hold an AudioQuality written through a ContextualSerializer, so the
 * format's serializers module must supply the real AudioQuality serializer at runtime. Decoding
 * accepts the two keys in any order and marks each in a two-bit mask. It constructs the event only
 * after both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AudioPlaybackQualityChangedSerializer : KSerializer<PlayerEvent.AudioPlaybackQualityChanged> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.PlayerEvent.AudioPlaybackQualityChanged",
            null,
            2,
        ).apply {
            // The name added first belongs to index 0, which serialize and deserialize both use
            // for oldAudioQuality. Swapping these two lines would swap the two qualities under
            // their keys.
            addElement("sourceQuality", false)
            addElement("targetQuality", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.AudioPlaybackQualityChanged {
        var oldAudioQuality: AudioQuality? = null
        var newAudioQuality: AudioQuality? = null
        var flags = 0
        var shouldDecode = true
        val inp = decoder.beginStructure(descriptor)
        // The result is not used; elements are always decoded by index.
        inp.decodeSequentially()
        loop@ while (shouldDecode) {
            val i = inp.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    oldAudioQuality = inp.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(AudioQuality::class),
                            previousValue = oldAudioQuality
                    )
                    // Bit 1 stands for sourceQuality and bit 2 for targetQuality. A decoded null
                    // still sets its bit, because both qualities are nullable but required.
                    flags = flags or 1
                }
                1 -> {
                    newAudioQuality = inp.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(AudioQuality::class),
                            previousValue = newAudioQuality
                    )
                    flags = flags or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        inp.endStructure(descriptor)
        // Example: input with only sourceQuality gives flags 1, and 1 and 3 is 1, not 3, so
        // targetQuality is reported missing. With both keys, flags is 3 and the check passes.
        if ((flags and 3) != 3) {
            throwMissingFieldException(flags, 3, descriptor)
            throw NullPointerException()
        }
        return PlayerEvent.AudioPlaybackQualityChanged(oldAudioQuality = oldAudioQuality, newAudioQuality = newAudioQuality)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AudioPlaybackQualityChanged) {
        val outp = encoder.beginStructure(descriptor)
        // A null quality is still handed to the encoder as a nullable element rather than skipped.
        outp.encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class), value.oldAudioQuality)
        outp.encodeNullableSerializableElement(descriptor, 1, ContextualSerializer(AudioQuality::class), value.newAudioQuality)
        outp.endStructure(descriptor)
    }
}
