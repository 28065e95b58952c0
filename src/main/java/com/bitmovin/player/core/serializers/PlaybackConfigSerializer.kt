/*
 * Converts PlaybackConfig to and from a structure of eleven optional elements. When reading, any
 * absent element is filled with a default. When writing, each element is emitted only if the
 * format asks for defaults or the value differs from that default. deserialize gathers elements in
 * any order into locals and a bitmask, then builds the config once. serialize checks elements 0
 * through 10 in descriptor order. The defaults appear twice, in the constructor call and in the
 * serialize comparisons, so changing one without the other makes written output and read-back
 * disagree.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor and createSimpleEnumSerializer are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.api.media.MediaFilter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.createSimpleEnumSerializer

object PlaybackConfigSerializer : KSerializer<PlaybackConfig> {
    /**
     * Element indices follow the order of these addElement calls and every element is optional;
     * both methods hard-code these indices, so reordering or inserting an element means updating
     * every numbered branch, bit value and encode call.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bitmovin.player.api.PlaybackConfig", null, 11).apply {
                addElement("autoplay", true)
                addElement("muted", true)
                addElement("timeShift", true)
                addElement("videoCodecPriority", true)
                addElement("audioCodecPriority", true)
                addElement("tunneledPlaybackEnabled", true)
                addElement("seekMode", true)
                addElement("audioFilter", true)
                addElement("videoFilter", true)
                addElement("handleAudioFocus", true)
                addElement("handleAudioBecomingNoisy", true)
            }

    override fun deserialize(decoder: Decoder): PlaybackConfig {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        compositeDecoder.decodeSequentially()
        // The codec lists start as null and are only dereferenced with !! when their bit in seen
        // is set.
        var videoCodecPriority: List<String>? = null
        var audioCodecPriority: List<String>? = null
        // Bit k of seen is set when element k was read. For example, seen = 0b101 (5) means autoplay and
        // timeShift were present and everything else takes its default.
        var seen = 0
        // These initial values are placeholders. Only values whose bit is set in seen reach the
        // constructor.
        var autoPlayEnabled = false
        var tunneledPlaybackEnabled = false
        var seekMode: SeekMode? = null
        var videoFilter: MediaFilter? = null
        var audioFilter: MediaFilter? = null
        var muted = false
        var timeShiftEnabled = false
        var handleAudioFocus = false
        var handleAudioBecomingNoisy = false
        // Elements may arrive in any order, and the loop ends only on DECODE_DONE; an index above
        // 10 throws UnknownFieldException.
        loop@ while (true) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(desc)
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    autoPlayEnabled = compositeDecoder.decodeBooleanElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    muted = compositeDecoder.decodeBooleanElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    timeShiftEnabled = compositeDecoder.decodeBooleanElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    videoCodecPriority = compositeDecoder.decodeSerializableElement(
                            desc,
                            3,
                            ListSerializer(String.serializer()),
                            videoCodecPriority
                    )
                    seen = seen or 8
                }
                4 -> {
                    audioCodecPriority = compositeDecoder.decodeSerializableElement(
                            desc,
                            4,
                            ListSerializer(String.serializer()),
                            audioCodecPriority
                    )
                    seen = seen or 16
                }
                5 -> {
                    tunneledPlaybackEnabled = compositeDecoder.decodeBooleanElement(desc, 5)
                    seen = seen or 32
                }
                6 -> {
                    // SeekMode and MediaFilter are read as simple enums under the given serial
                    // names, so the input must carry one of the enum's entry names.
                    seekMode =
                            compositeDecoder.decodeSerializableElement(desc, 6, createSimpleEnumSerializer("com.bitmovin.player.api.SeekMode", SeekMode.values()), seekMode)
                    seen = seen or 64
                }
                7 -> {
                    // Element 7 is audioFilter and element 8 is videoFilter; both use the same
                    // MediaFilter enum serializer, so only the index tells them apart.
                    audioFilter =
                            compositeDecoder.decodeSerializableElement(desc, 7, createSimpleEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()), audioFilter)
                    seen = seen or 128
                }
                8 -> {
                    videoFilter =
                            compositeDecoder.decodeSerializableElement(desc, 8, createSimpleEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()), videoFilter)
                    seen = seen or 256
                }
                9 -> {
                    handleAudioFocus = compositeDecoder.decodeBooleanElement(desc, 9)
                    seen = seen or 512
                }
                10 -> {
                    handleAudioBecomingNoisy = compositeDecoder.decodeBooleanElement(desc, 10)
                    seen = seen or 1024
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(desc)
        // Each argument takes the decoded value when its bit is set and the default otherwise. For
        // example, seen = 4 with timeShiftEnabled false gives timeShift false, while seen = 0
        // gives true, the one boolean here that defaults to true. The eighth argument is always
        // null and has no element in the descriptor, so it is neither read nor written.
        return PlaybackConfig(
                if ((seen and 1) == 0) false else autoPlayEnabled,
                if ((seen and 2) == 0) false else muted,
                if ((seen and 4) == 0) true else timeShiftEnabled,
                if ((seen and 8) == 0) listOf(
                        "av1",
                        "hevc",
                        "hvc",
                        "vp9",
                        "avc"
                ) else videoCodecPriority!!,
                if ((seen and 16) == 0) listOf("ec-3", "mp4a.a6", "ac-3", "mp4a.a5", "mp4a.40") else audioCodecPriority!!,
                if ((seen and 32) == 0) false else tunneledPlaybackEnabled,
                if ((seen and 64) == 0) SeekMode.Exact else seekMode!!,
                null,
                if ((seen and 128) == 0) MediaFilter.Loose else audioFilter!!,
                if ((seen and 256) == 0) MediaFilter.Loose else videoFilter!!,
                if ((seen and 512) == 0) false else handleAudioFocus,
                if ((seen and 1024) == 0) false else handleAudioBecomingNoisy
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: PlaybackConfig
    ) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        // For each element, shouldEncodeElementDefault lets the format force output of default
        // values; otherwise an element is written only when its value differs from the default
        // that deserialize substitutes.
        var shouldEncodeElementDefault: Boolean =
                beginStructure.shouldEncodeElementDefault(desc, 0)
        if (shouldEncodeElementDefault || value.isAutoplayEnabled) {
            beginStructure.encodeBooleanElement(desc, 0, value.isAutoplayEnabled)
        }
        if (beginStructure.shouldEncodeElementDefault(desc, 1) || value.isMuted) {
            beginStructure.encodeBooleanElement(desc, 1, value.isMuted)
        }
        // timeShift is written when it is false, since true is its default; with defaults skipped,
        // a config that only disables time shift produces element 2 alone.
        if (beginStructure.shouldEncodeElementDefault(desc, 2) || !value.isTimeShiftEnabled) {
            beginStructure.encodeBooleanElement(desc, 2, value.isTimeShiftEnabled)
        }
        shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(desc, 3)
        // The lists are compared by content, so a new list equal to the five defaults in the same
        // order is skipped, while the same codecs in another order are written.
        if (shouldEncodeElementDefault || value.videoCodecPriority !=
                listOf("av1", "hevc", "hvc", "vp9", "avc") ) {
            beginStructure.encodeSerializableElement(
                    desc,
                    3,
                    ListSerializer(String.serializer()),
                    value.videoCodecPriority
            )
        }
        shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(desc, 4)
        if (shouldEncodeElementDefault || value.audioCodecPriority !=
                listOf("ec-3", "mp4a.a6", "ac-3", "mp4a.a5", "mp4a.40") ) {
            beginStructure.encodeSerializableElement(
                    desc,
                    4,
                    ListSerializer(String.serializer()),
                    value.audioCodecPriority
            )
        }
        if (beginStructure.shouldEncodeElementDefault(desc, 5) || value.isTunneledPlaybackEnabled) {
            beginStructure.encodeBooleanElement(desc, 5, value.isTunneledPlaybackEnabled)
        }
        shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(desc, 6)
        // Enum elements are compared with the same defaults deserialize uses: Exact for seekMode
        // and Loose for both filters.
        if (shouldEncodeElementDefault || value.seekMode != SeekMode.Exact) {
            beginStructure.encodeSerializableElement(
                    desc,
                    6,
                    createSimpleEnumSerializer("com.bitmovin.player.api.SeekMode", SeekMode.values()),
                    value.seekMode
            )
        }
        shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(desc, 7)
        if (shouldEncodeElementDefault || value.audioFilter !=
                MediaFilter.Loose) {
            beginStructure.encodeSerializableElement(
                desc,
                7,
                createSimpleEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()),
                value.audioFilter
            )
        }
        shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(desc, 8)
        if (shouldEncodeElementDefault || value.videoFilter != MediaFilter.Loose) {
            beginStructure.encodeSerializableElement(
                desc,
                8,
                createSimpleEnumSerializer("com.bitmovin.player.api.media.MediaFilter", MediaFilter.values()),
                value.videoFilter
            )
        }
        // handleAudioFocus and handleAudioBecomingNoisy default to false, so each is written only
        // when true unless defaults are requested.
        if (beginStructure.shouldEncodeElementDefault(desc, 9) || value.handleAudioFocus) {
            beginStructure.encodeBooleanElement(desc, 9, value.handleAudioFocus)
        }
        shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(desc, 10)
        if (shouldEncodeElementDefault || value.handleAudioBecomingNoisy) {
            beginStructure.encodeBooleanElement(desc, 10, value.handleAudioBecomingNoisy)
        }
        // Skipped elements are simply absent, so a round trip depends on deserialize supplying
        // identical defaults; for example, a config with only isMuted true writes element 1 alone
        // and reads back with seen = 2.
        beginStructure.endStructure(desc)
    }
}
