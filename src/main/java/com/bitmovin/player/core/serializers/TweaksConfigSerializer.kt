/*
 * Converts a TweaksConfig to and from a seventeen-element structure in which every element is
 * optional. deserialize keeps each element in a nullable local that stays null until the decoder
 * reports that element, and it accepts elements in any order. After the loop it replaces each null
 * with a fixed default before building the config, so there is no missing-field check. serialize
 * mirrors the same table of defaults: it skips each element that equals its default unless the
 * encoder asks for defaults. The defaults therefore live in two places, the elvis expressions and
 * the serialize comparisons, and a change to one must be matched in the other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.TweaksConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TweaksConfigSerializer : KSerializer<TweaksConfig> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.TweaksConfig", null, 17).apply {
        addElement("timeChangedInterval", isOptional = true)
        addElement("bandwidthEstimateWeightLimit", isOptional = true)
        addElement("languagePropertyNormalization", isOptional = true)
        addElement("localDynamicDashWindowUpdateInterval", isOptional = true)
        addElement("useFiletypeExtractorFallbackForHls", isOptional = true)
        addElement("useDrmSessionForClearPeriods", isOptional = true)
        addElement("useDrmSessionForClearSources", isOptional = true)
        addElement("shouldApplyTtmlRegionWorkaround", isOptional = true)
        addElement("devicesThatRequireSurfaceWorkaround", isOptional = true)
        addElement("enableImageMediaPlaylistThumbnailParsingForLive", isOptional = true)
        addElement("enableExoPlayerDebugLogging", isOptional = true)
        addElement("discardAdsWhileCasting", isOptional = true)
        addElement("preferSoftwareDecodingForAds", isOptional = true)
        addElement("preferSoftwareDecoding", isOptional = true)
        addElement("allowChunklessPreparationForHls", isOptional = true)
        addElement("enableFrameAboutToBeRenderedEvent", isOptional = true)
        addElement("minForwardBufferLevelForQualityIncrease", isOptional = true)
    }

    @Suppress("CyclomaticComplexMethod")
    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): TweaksConfig {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially() // result unused: elements are always decoded by index
        // Null marks an element not yet read; a primitive decode never yields null, so for these
        // locals null can only mean absent.
        var timeChangedInterval: Double? = null
        var bandwidthEstimateWeightLimit: Int? = null
        var languagePropertyNormalization: Boolean? = null
        // For this element and minForwardBufferLevelForQualityIncrease, null is both the absent
        // state and a legal decoded value, and the config receives null in either case.
        var localDynamicDashWindowUpdateInterval: Double?? = null
        var useFiletypeExtractorFallbackForHls: Boolean? = null
        var useDrmSessionForClearPeriods: Boolean? = null
        var useDrmSessionForClearSources: Boolean? = null
        var shouldApplyTtmlRegionWorkaround: Boolean? = null
        var devicesThatRequireSurfaceWorkaround: List<DeviceDescription>? = null
        var enableImageMediaPlaylistThumbnailParsingForLive: Boolean? = null
        var enableExoPlayerDebugLogging: Boolean? = null
        var discardAdsWhileCasting: Boolean? = null
        var preferSoftwareDecodingForAds: Boolean? = null
        var preferSoftwareDecoding: Boolean? = null
        var allowChunklessPreparationForHls: Boolean? = null
        var enableFrameAboutToBeRenderedEvent: Boolean? = null
        var minForwardBufferLevelForQualityIncrease: Double?? = null

        // Each branch decodes with the call that matches the element's Kotlin type. A repeated
        // element is read again and replaces the held value, and an index of 17 or more is
        // rejected.
        mainLoop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> timeChangedInterval = dec.decodeDoubleElement(descriptor, 0)
                1 -> bandwidthEstimateWeightLimit = dec.decodeIntElement(descriptor, 1)
                2 -> languagePropertyNormalization = dec.decodeBooleanElement(descriptor, 2)
                // The held value goes in as the previous value, which is null on first arrival.
                3 -> localDynamicDashWindowUpdateInterval = dec.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), localDynamicDashWindowUpdateInterval)
                4 -> useFiletypeExtractorFallbackForHls = dec.decodeBooleanElement(descriptor, 4)
                5 -> useDrmSessionForClearPeriods = dec.decodeBooleanElement(descriptor, 5)
                6 -> useDrmSessionForClearSources = dec.decodeBooleanElement(descriptor, 6)
                7 -> shouldApplyTtmlRegionWorkaround = dec.decodeBooleanElement(descriptor, 7)
                // Items go through a ContextualSerializer, so a serializer for DeviceDescription
                // must be registered in the serializers module of the format in use.
                8 -> devicesThatRequireSurfaceWorkaround = dec.decodeSerializableElement(descriptor, 8, ListSerializer(ContextualSerializer(DeviceDescription::class, null, emptyArray())), devicesThatRequireSurfaceWorkaround)
                9 -> enableImageMediaPlaylistThumbnailParsingForLive = dec.decodeBooleanElement(descriptor, 9)
                10 -> enableExoPlayerDebugLogging = dec.decodeBooleanElement(descriptor, 10)
                11 -> discardAdsWhileCasting = dec.decodeBooleanElement(descriptor, 11)
                12 -> preferSoftwareDecodingForAds = dec.decodeBooleanElement(descriptor, 12)
                13 -> preferSoftwareDecoding = dec.decodeBooleanElement(descriptor, 13)
                14 -> allowChunklessPreparationForHls = dec.decodeBooleanElement(descriptor, 14)
                15 -> enableFrameAboutToBeRenderedEvent = dec.decodeBooleanElement(descriptor, 15)
                16 -> minForwardBufferLevelForQualityIncrease = dec.decodeNullableSerializableElement(descriptor, 16, Double.serializer(), minForwardBufferLevelForQualityIncrease)
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)

        // Example: input containing only bandwidthEstimateWeightLimit = 500 yields
        // timeChangedInterval 0.2, bandwidthEstimateWeightLimit 500, true for
        // languagePropertyNormalization and shouldApplyTtmlRegionWorkaround, an empty device list,
        // null for both nullable Doubles and false for every other Boolean.
        return TweaksConfig(
            timeChangedInterval = timeChangedInterval ?: 0.2,
            bandwidthEstimateWeightLimit = bandwidthEstimateWeightLimit ?: 2000,
            languagePropertyNormalization = languagePropertyNormalization ?: true,
            localDynamicDashWindowUpdateInterval = localDynamicDashWindowUpdateInterval,
            useFiletypeExtractorFallbackForHls = useFiletypeExtractorFallbackForHls ?: false,
            useDrmSessionForClearPeriods = useDrmSessionForClearPeriods ?: false,
            useDrmSessionForClearSources = useDrmSessionForClearSources ?: false,
            shouldApplyTtmlRegionWorkaround = shouldApplyTtmlRegionWorkaround ?: true,
            devicesThatRequireSurfaceWorkaround = devicesThatRequireSurfaceWorkaround ?: listOf(),
            enableImageMediaPlaylistThumbnailParsingForLive = enableImageMediaPlaylistThumbnailParsingForLive ?: false,
            enableExoPlayerDebugLogging = enableExoPlayerDebugLogging ?: false,
            discardAdsWhileCasting = discardAdsWhileCasting ?: false,
            preferSoftwareDecodingForAds = preferSoftwareDecodingForAds ?: false,
            preferSoftwareDecoding = preferSoftwareDecoding ?: false,
            allowChunklessPreparationForHls = allowChunklessPreparationForHls ?: false,
            enableFrameAboutToBeRenderedEvent = enableFrameAboutToBeRenderedEvent ?: false,
            minForwardBufferLevelForQualityIncrease = minForwardBufferLevelForQualityIncrease,
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: TweaksConfig) {
        val enc = encoder.beginStructure(descriptor)

        // Every check below has the same shape: write when the encoder requests defaults or when
        // the value differs from the default deserialize would fill in. Here 0.2 is skipped and
        // 0.5 is written.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.timeChangedInterval.compareTo(0.2) != 0) {
            enc.encodeDoubleElement(descriptor, 0, value.timeChangedInterval)
        }
        // 2000 is skipped, while 500 is written and decodes back to 500.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.bandwidthEstimateWeightLimit != 2000) {
            enc.encodeIntElement(descriptor, 1, value.bandwidthEstimateWeightLimit)
        }
        // languagePropertyNormalization and shouldApplyTtmlRegionWorkaround default to true, so
        // they are written only when false; the other Booleans are written only when true.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.languagePropertyNormalization != true) {
            enc.encodeBooleanElement(descriptor, 2, value.languagePropertyNormalization)
        }
        // Null is skipped, and deserialize turns an absent element back into null, while any
        // non-null value is written.
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.localDynamicDashWindowUpdateInterval != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.localDynamicDashWindowUpdateInterval)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.useFiletypeExtractorFallbackForHls != false) {
            enc.encodeBooleanElement(descriptor, 4, value.useFiletypeExtractorFallbackForHls)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.useDrmSessionForClearPeriods != false) {
            enc.encodeBooleanElement(descriptor, 5, value.useDrmSessionForClearPeriods)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.useDrmSessionForClearSources != false) {
            enc.encodeBooleanElement(descriptor, 6, value.useDrmSessionForClearSources)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.shouldApplyTtmlRegionWorkaround != true) {
            enc.encodeBooleanElement(descriptor, 7, value.shouldApplyTtmlRegionWorkaround)
        }
        // The list is compared by equality, so any empty list is skipped and any list with items
        // is written.
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.devicesThatRequireSurfaceWorkaround != listOf<DeviceDescription>()) {
            enc.encodeSerializableElement(descriptor, 8, ListSerializer(ContextualSerializer(DeviceDescription::class, null, emptyArray())), value.devicesThatRequireSurfaceWorkaround)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.enableImageMediaPlaylistThumbnailParsingForLive != false) {
            enc.encodeBooleanElement(descriptor, 9, value.enableImageMediaPlaylistThumbnailParsingForLive)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.enableExoPlayerDebugLogging != false) {
            enc.encodeBooleanElement(descriptor, 10, value.enableExoPlayerDebugLogging)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 11) || value.discardAdsWhileCasting != false) {
            enc.encodeBooleanElement(descriptor, 11, value.discardAdsWhileCasting)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 12) || value.preferSoftwareDecodingForAds != false) {
            enc.encodeBooleanElement(descriptor, 12, value.preferSoftwareDecodingForAds)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 13) || value.preferSoftwareDecoding != false) {
            enc.encodeBooleanElement(descriptor, 13, value.preferSoftwareDecoding)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 14) || value.allowChunklessPreparationForHls != false) {
            enc.encodeBooleanElement(descriptor, 14, value.allowChunklessPreparationForHls)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 15) || value.enableFrameAboutToBeRenderedEvent != false) {
            enc.encodeBooleanElement(descriptor, 15, value.enableFrameAboutToBeRenderedEvent)
        }
        // Like element 3, this is written only when it is non-null, unless the encoder requests
        // defaults.
        if (enc.shouldEncodeElementDefault(descriptor, 16) || value.minForwardBufferLevelForQualityIncrease != null) {
            enc.encodeNullableSerializableElement(descriptor, 16, Double.serializer(), value.minForwardBufferLevelForQualityIncrease)
        }

        enc.endStructure(descriptor)
    }
}
