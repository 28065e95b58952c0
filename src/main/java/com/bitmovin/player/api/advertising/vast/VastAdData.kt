/*
 * Models the ad details read from a VAST response as a read-only interface, where nullable fields
 * stand for values the response may leave out, plus small data classes for the nested parts and an
 * enum for how the media file is delivered.
 */
package com.bitmovin.player.api.advertising.vast

import com.bitmovin.player.api.advertising.AdData

/**
 * What a VAST response told of an ad.
 */
interface VastAdData : AdData {
    val adTitle: String?
    val adSystem: AdSystem?
    val wrapperAdIds: Array<String>
    val adDescription: String?
    val advertiser: Advertiser?
    val apiFramework: String?
    val creative: Creative?
    val mediaFileId: String?
    val delivery: MediaFileDeliveryType?
    val codec: String?
    val minSuggestedDuration: Double?
    val pricing: AdPricing?
    val survey: AdSurvey?
}

/**
 * Only the name is required; the version defaults to null.
 */
data class AdSystem(val name: String, val version: String? = null)

data class Advertiser(val name: String?, val id: String? = null)

data class Creative(val id: String?, val adId: String?, val universalAdId: UniversalAdId?)

data class UniversalAdId(val idRegistry: String?, val value: String?)

data class AdSurvey(val uri: String?, val type: String? = null)

/**
 * The price of an ad: its [value] in [currency] and the pricing [model].
 */
data class AdPricing(val value: String, val model: String, val currency: String)

enum class MediaFileDeliveryType {
    Progressive,
    Streaming,
}
