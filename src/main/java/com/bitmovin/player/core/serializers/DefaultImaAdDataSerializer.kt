/*
 * Turns a DefaultImaAdData into an AdDataSurrogate and encodes the surrogate with its generated
 * serializer. The output therefore has the surrogate's structure, not the ad data's own.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.ads2.DefaultImaAdData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes [DefaultImaAdData] by wrapping it in a [AdDataSurrogate].
 */
internal object DefaultImaAdDataSerializer : KSerializer<DefaultImaAdData> {
    /**
     * The surrogate's descriptor is reused so the declared schema matches exactly what serialize
     * writes; a different descriptor would disagree with the encoded fields.
     */
    override val descriptor = AdDataSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing DefaultImaAdData not implemented")
    }

    /**
     * Each surrogate field is copied from the ad-data property of the same name. A new
     * DefaultImaAdData property is left out of the output unless it is added both here and to
     * AdDataSurrogate.
     */
    override fun serialize(encoder: Encoder, value: DefaultImaAdData) {
        val surrogate = AdDataSurrogate(
            mimeType = value.mimeType,
            bitrate = value.bitrate,
            minBitrate = value.minBitrate,
            maxBitrate = value.maxBitrate,
            dealId = value.dealId,
            traffickingParameters = value.traffickingParameters,
            adTitle = value.adTitle,
            adSystem = value.adSystem,
            wrapperAdIds = value.wrapperAdIds,
            wrapperAdSystems = value.wrapperAdSystems,
            wrapperCreativeIds = value.wrapperCreativeIds,
            adDescription = value.adDescription,
            advertiser = value.advertiser,
            apiFramework = value.apiFramework,
            creative = value.creative,
            mediaFileId = value.mediaFileId,
            delivery = value.delivery,
            codec = value.codec,
            minSuggestedDuration = value.minSuggestedDuration,
            pricing = value.pricing,
            survey = value.survey,
        )
        // This delegates to the surrogate's plugin-generated serializer, so any format encoder
        // handles the nested values.
        encoder.encodeSerializableValue(AdDataSurrogate.serializer(), surrogate)
    }
}
