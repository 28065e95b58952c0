/*
 * Converts an IMA SDK ad into the player's own ad model. Linear ads become a DefaultLinearAd and
 * every other ad becomes a DefaultOverlayAd. Both paths share the click-through lookup and the
 * metadata builder. A click-through URL that can't be read is reported through the caller's
 * onWarning callback and a debug log instead of being thrown. When a source config is given, it
 * supplies the media file URL and the delivery type.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.ads.DefaultLinearAd
import com.bitmovin.player.core.ads.DefaultOverlayAd
import com.google.ads.interactivemedia.v3.api.Ad as ImaAd
import org.slf4j.Logger
import org.slf4j.LoggerFactory

private val logger: Logger by lazy {
    LoggerFactory.getLogger("ImaAdBuilder")
}

/**
 * The source may be null, and then both mediaFileUrl and the metadata's delivery stay null.
 */
internal fun fromImaAd(ad: ImaAd, source: SourceConfig?, onWarning: (String) -> Unit): Ad {
    return toAd(ad, source, onWarning)
}

private fun toAd(ad: ImaAd, source: SourceConfig?, onWarning: (String) -> Unit): Ad {
    return when {
        // isLinear is the only thing that picks the branch, so any ad IMA does not flag as linear
        // is treated as an overlay.
        ad.isLinear -> createLinearAd(ad, source, onWarning)
        else -> createNonLinearAd(ad, source, onWarning)
    }
}

/**
 * A skipTimeOffset of -1.0 is turned into null, so skippableAfter holds a value only when the ad
 * reports a real offset. Width and height come from the VAST media file, and trackingPixel is
 * always empty.
 */
private fun createLinearAd(ad: ImaAd, source: SourceConfig?, onWarning: (String) -> Unit): DefaultLinearAd {
    return DefaultLinearAd(
        width = ad.vastMediaWidth,
        height = ad.vastMediaHeight,
        duration = ad.duration,
        id = ad.adId,
        skippableAfter = ad.skipTimeOffset.takeIf { it != -1.0 },
        mediaFileUrl = source?.url,
        clickThroughUrl = extractClickThroughUrl(ad, onWarning),
        data = ad.buildAdMetadata(source),
        trackingPixel = emptyList(),
    )
}

/**
 * Overlay ads use the ad's own width and height rather than the VAST media dimensions, and they
 * carry no duration or skip offset.
 */
private fun createNonLinearAd(ad: ImaAd, source: SourceConfig?, onWarning: (String) -> Unit): DefaultOverlayAd {
    return DefaultOverlayAd(
        width = ad.width,
        height = ad.height,
        id = ad.adId,
        mediaFileUrl = source?.url,
        clickThroughUrl = extractClickThroughUrl(ad, onWarning),
        data = ad.buildAdMetadata(source),
    )
}

/**
 * getDeclaredField searches only the runtime class of the ad, not its superclasses, so a missing
 * field lands in the catch branch as a NoSuchFieldException.
 */
private fun extractClickThroughUrl(ad: ImaAd, onWarning: (String) -> Unit): String? {
    return try {
        // The IMA ad does not expose the click-through URL, so it is read from its private field
        val field = ad::class.java.getDeclaredField("clickThroughUrl")
        // The field is private, so reading it without setAccessible would throw
        // IllegalAccessException.
        field.isAccessible = true
        // A null field value fails the non-null String cast, which also ends in the catch branch
        // and returns null.
        field.get(ad) as String
    } catch (e: Exception) {
        val message = "Couldn't extract `clickThroughUrl` for IMA ad."
        // The same message goes to the caller's callback first and then to the debug log.
        onWarning(message)
        logger.debug(message)
        null
    }
}

/**
 * Each wrapper system and the survey URL are wrapped with a null second argument, even when the
 * IMA value is empty. The wrapper creative ID array is copied into a List.
 */
private fun ImaAd.buildAdMetadata(source: SourceConfig?): DefaultImaAdData {
    return DefaultImaAdData(
        adTitle = this.title,
        adSystem = AdSystem(this.adSystem, null),
        creative = Creative(
            this.creativeId,
            this.creativeAdId,
            UniversalAdId(this.universalAdIdRegistry, this.universalAdIdValue),
        ),
        adDescription = this.description,
        wrapperAdIds = this.adWrapperIds,
        wrapperAdSystems = this.adWrapperSystems.map { AdSystem(it, null) },
        wrapperCreativeIds = this.adWrapperCreativeIds.toList(),
        advertiser = Advertiser(this.advertiserName, null),
        delivery = source?.getDeliveryType(),
        survey = AdSurvey(this.surveyUrl, null),
        mimeType = this.contentType,
        bitrate = this.vastMediaBitrate,
        dealId = this.dealId,
        traffickingParameters = this.traffickingParameters,
    )
}

/**
 * Only a progressive source maps to progressive delivery, and every other source type is reported
 * as streaming.
 */
private fun SourceConfig.getDeliveryType(): MediaFileDeliveryType = when (this.type) {
    SourceType.Progressive -> MediaFileDeliveryType.Progressive
    else -> MediaFileDeliveryType.Streaming
}
