/*
 * Maps a parsed VAST AdBundle to a DefaultLinearAd. It picks one linear creative and one of its
 * media files, both favouring deliveryMethod. It merges click, tracking, impression, error and
 * verification entries from the inline ad and its wrappers into one trackingPixel list. Clicks on
 * the resulting ad are reported to the injected AdClickListener.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.LinearAdUiConfig
import com.bitmovin.player.core.ads.DefaultLinearAd
import com.bitmovin.player.core.ads.LinearAd2
import ads.vast.Delivery
import ads.vast.InlineCreative
import ads.vast.InlineLinear
import ads.vast.MediaFile
import ads.AdBundle
import java.util.UUID

internal class VastResponseMapper(
    private val bitmovinAdCallback: AdClickListener,
) : AdFactory {

    /**
     * Fixed preference shared by both selection helpers below.
     */
    private val deliveryMethod: Delivery = Delivery.Streaming

    override fun createAd(adBundle: AdBundle): LinearAd2 {
        val inLine = adBundle.inLine
        // error throws IllegalStateException when no creative has a linear part, so createAd fails
        // instead of returning null.
        val linearAd = findLinearAdWithMostMatches(inLine.creatives)
            ?: error("No linear ad found for ad: $adBundle")
        val mediaFile = findMatchingMediaFile(linearAd.mediaFiles)

        val wrapper = adBundle.wrappers
        // videoClicks may be null, which leaves clickThroughUrl null; clickTrackings is derived
        // from the same value.
        val videoClicks = VastMapper.linearVideoClicks(linearAd, wrapper)
        val linearTrackings = VastMapper.linearTrackingEvents(linearAd, wrapper)
        val impressionTrackings = VastMapper.inLineImpressions(inLine, wrapper)
        val videoErrors = VastMapper.inLineErrors(inLine, wrapper)
        val clickTrackings = VastMapper.clickTrackingEvents(videoClicks)
        val adVerifications = VastMapper.inLineTrackingEvents(inLine, wrapper)

        // The id is a random UUID, so mapping the same bundle twice gives two different ids.
        return DefaultLinearAd(
            mediaFileUrl = mediaFile.url,
            width = mediaFile.width,
            height = mediaFile.height,
            duration = linearAd.duration,
            skippableAfter = linearAd.skipoffset,
            id = UUID.randomUUID().toString(),
            clickThroughUrl = videoClicks?.clickThrough?.url,
            data = DefaultBitmovinAdData(
                mimeType = mediaFile.type,
                bitrate = mediaFile.bitrate,
                minBitrate = mediaFile.minBitrate,
                maxBitrate = mediaFile.maxBitrate,
            ),
            uiConfig = LinearAdUiConfig(requestsUi = true),
            trackingPixel = adVerifications + clickTrackings + videoErrors + impressionTrackings +
                linearTrackings,
            clickThroughUrlOpened = bitmovinAdCallback::onAdClicked,
        )
    }

    private fun findMatchingMediaFile(mediaFiles: List<MediaFile>): MediaFile {
        // Picks the first streaming file, or else the last one. For example [progressive A,
        // streaming B, streaming C] gives B, and [progressive A, progressive B] gives B. An empty
        // list makes last() throw NoSuchElementException.
        return mediaFiles.firstOrNull { it.delivery == deliveryMethod } ?: mediaFiles.last()
    }

    private fun findLinearAdWithMostMatches(creatives: List<InlineCreative>): InlineLinear? {
        return creatives
            .mapNotNull { it.linear }
            // Prefers the linear creative with the most media files using the preferred delivery method.
            .maxByOrNull { ad -> ad.mediaFiles.count { file -> file.delivery == deliveryMethod } }
    }
}
