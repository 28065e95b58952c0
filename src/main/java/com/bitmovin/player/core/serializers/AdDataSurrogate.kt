/*
 * Holds one ad's IMA ad data as a serializable implementation of ImaAdData, so the values can be
 * encoded and decoded with kotlinx.serialization. Every field comes from the constructor and is
 * read-only. The class is a plain class, so it defines its own equals, hashCode and toString over
 * the same 21 fields in declaration order. The Array field wrapperAdIds is the one handled by
 * content in all three methods, so two decoded copies with the same ids compare, hash and print
 * alike.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.ima.ImaAdData
import com.bitmovin.player.api.advertising.vast.AdPricing
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

// The VAST model types are resolved through contextual serializers at runtime.
@Serializable
internal class AdDataSurrogate(
    override val mimeType: String?,
    override val bitrate: Int?,
    override val minBitrate: Int?,
    override val maxBitrate: Int?,
    override val dealId: String?,
    override val traffickingParameters: String?,
    override val adTitle: String?,
    @Contextual override val adSystem: AdSystem?,
    override val wrapperAdIds: Array<String>,
    override val wrapperAdSystems: List<@Contextual AdSystem>,
    override val wrapperCreativeIds: List<String>,
    override val adDescription: String?,
    @Contextual override val advertiser: Advertiser?,
    override val apiFramework: String?,
    @Contextual override val creative: Creative?,
    override val mediaFileId: String?,
    override val delivery: MediaFileDeliveryType?,
    override val codec: String?,
    override val minSuggestedDuration: Double?,
    @Contextual override val pricing: AdPricing?,
    @Contextual override val survey: AdSurvey?
) : ImaAdData {

    /**
     * Returns true at once for the same instance and false for anything that is not an
     * AdDataSurrogate, even another ImaAdData with identical values. Otherwise it checks the
     * fields in declaration order and returns false at the first mismatch; two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdDataSurrogate) return false

        if (mimeType != other.mimeType) return false
        if (bitrate != other.bitrate) return false
        if (minBitrate != other.minBitrate) return false
        if (maxBitrate != other.maxBitrate) return false
        if (dealId != other.dealId) return false
        if (traffickingParameters != other.traffickingParameters) return false
        if (adTitle != other.adTitle) return false
        if (adSystem != other.adSystem) return false
        // An array's != compares references, so contentEquals is needed for two separately built
        // arrays with the same ids in the same order to count as equal.
        if (!wrapperAdIds.contentEquals(other.wrapperAdIds)) return false
        // Lists compare element by element in order, so equality here also depends on how AdSystem
        // defines equals.
        if (wrapperAdSystems != other.wrapperAdSystems) return false
        if (wrapperCreativeIds != other.wrapperCreativeIds) return false
        if (adDescription != other.adDescription) return false
        if (advertiser != other.advertiser) return false
        if (apiFramework != other.apiFramework) return false
        if (creative != other.creative) return false
        if (mediaFileId != other.mediaFileId) return false
        if (delivery != other.delivery) return false
        if (codec != other.codec) return false
        if (minSuggestedDuration != other.minSuggestedDuration) return false
        if (pricing != other.pricing) return false
        if (survey != other.survey) return false

        return true
    }

    /**
     * Folds each field into the running result as 31 * result + fieldHash, with a null field
     * adding 0. For example, with mimeType null and bitrate 5, the result goes 0, then 31 * 0 + 5
     * = 5, and a null minBitrate then gives 155.
     */
    override fun hashCode(): Int {
        var result = mimeType?.hashCode() ?: 0
        result = 31 * result + (bitrate?.hashCode() ?: 0)
        result = 31 * result + (minBitrate?.hashCode() ?: 0)
        result = 31 * result + (maxBitrate?.hashCode() ?: 0)
        result = 31 * result + (dealId?.hashCode() ?: 0)
        result = 31 * result + (traffickingParameters?.hashCode() ?: 0)
        result = 31 * result + (adTitle?.hashCode() ?: 0)
        result = 31 * result + (adSystem?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals check in equals, so equal instances get equal
        // hashes; the array's identity hash would break that.
        result = 31 * result + wrapperAdIds.contentHashCode()
        result = 31 * result + wrapperAdSystems.hashCode()
        result = 31 * result + wrapperCreativeIds.hashCode()
        result = 31 * result + (adDescription?.hashCode() ?: 0)
        result = 31 * result + (advertiser?.hashCode() ?: 0)
        result = 31 * result + (apiFramework?.hashCode() ?: 0)
        result = 31 * result + (creative?.hashCode() ?: 0)
        result = 31 * result + (mediaFileId?.hashCode() ?: 0)
        result = 31 * result + (delivery?.hashCode() ?: 0)
        result = 31 * result + (codec?.hashCode() ?: 0)
        result = 31 * result + (minSuggestedDuration?.hashCode() ?: 0)
        result = 31 * result + (pricing?.hashCode() ?: 0)
        result = 31 * result + (survey?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the fields in declaration order. wrapperAdIds goes through contentToString so its
     * elements appear, where the array's default string would show only its type and identity
     * hash.
     */
    override fun toString(): String {
        return "AdDataSurrogate(" +
            "mimeType=$mimeType, " +
            "bitrate=$bitrate, " +
            "minBitrate=$minBitrate, " +
            "maxBitrate=$maxBitrate, " +
            "dealId=$dealId, " +
            "traffickingParameters=$traffickingParameters, " +
            "adTitle=$adTitle, " +
            "adSystem=$adSystem, " +
            "wrapperAdIds=${wrapperAdIds.contentToString()}, " +
            "wrapperAdSystems=$wrapperAdSystems, " +
            "wrapperCreativeIds=$wrapperCreativeIds, " +
            "adDescription=$adDescription, " +
            "advertiser=$advertiser, " +
            "apiFramework=$apiFramework, " +
            "creative=$creative, " +
            "mediaFileId=$mediaFileId, " +
            "delivery=$delivery, " +
            "codec=$codec, " +
            "minSuggestedDuration=$minSuggestedDuration, " +
            "pricing=$pricing, " +
            "survey=$survey" +
            ")"
    }
}
