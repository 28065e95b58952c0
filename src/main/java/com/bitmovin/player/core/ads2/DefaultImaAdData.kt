/*
 * Holds the metadata of one IMA ad, with every field defaulting to null or empty. equals and
 * hashCode look only at wrapperAdIds and compare the array by content. As a result, two instances
 * with the same wrapper ids but different titles or bitrates count as equal. toString prints every
 * field and uses contentToString for the array, so the ids themselves appear instead of an array
 * identity string.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.ima.ImaAdData
import com.bitmovin.player.api.advertising.vast.AdPricing
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType

internal class DefaultImaAdData(
    override val adTitle: String? = null,
    override val adSystem: AdSystem? = null,
    override val wrapperAdIds: Array<String> = emptyArray(),
    override val wrapperAdSystems: List<AdSystem> = emptyList(),
    override val wrapperCreativeIds: List<String> = emptyList(),
    override val adDescription: String? = null,
    override val advertiser: Advertiser? = null,
    override val apiFramework: String? = null,
    override val creative: Creative? = null,
    override val mediaFileId: String? = null,
    override val delivery: MediaFileDeliveryType? = null,
    override val codec: String? = null,
    override val minSuggestedDuration: Double? = null,
    override val pricing: AdPricing? = null,
    override val survey: AdSurvey? = null,
    override val mimeType: String? = null,
    override val bitrate: Int? = null,
    override val minBitrate: Int? = null,
    override val maxBitrate: Int? = null,
    override val dealId: String? = null,
    override val traffickingParameters: String? = null,
) : ImaAdData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails here, because other?.javaClass is null and never equals this class.
        if (javaClass != other?.javaClass) return false

        other as DefaultImaAdData

        // This is the only field compared. For example, arrays ["a"] and ["a"] make two instances
        // equal even if adTitle is "x" in one and null in the other.
        if (!wrapperAdIds.contentEquals(other.wrapperAdIds)) return false

        return true
    }

    override fun hashCode(): Int {
        // Based on the same field and by content, so instances that equals accepts always share a
        // hash code.
        return wrapperAdIds.contentHashCode()
    }

    override fun toString(): String {
        return "DefaultImaAdData(adTitle=$adTitle, adSystem=$adSystem, " +
            "wrapperAdIds=${wrapperAdIds.contentToString()}, wrapperAdSystems=$wrapperAdSystems, " +
            "wrapperCreativeIds=$wrapperCreativeIds, adDescription=$adDescription, advertiser=$advertiser, " +
            "apiFramework=$apiFramework, creative=$creative, mediaFileId=$mediaFileId, delivery=$delivery, " +
            "codec=$codec, minSuggestedDuration=$minSuggestedDuration, pricing=$pricing, survey=$survey, " +
            "mimeType=$mimeType, bitrate=$bitrate, minBitrate=$minBitrate, maxBitrate=$maxBitrate, " +
            "dealId=$dealId, traffickingParameters=$traffickingParameters)"
    }
}
