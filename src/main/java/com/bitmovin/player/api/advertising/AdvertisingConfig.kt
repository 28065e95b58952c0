/*
 * Gathers the ad schedule, companion containers, IMA and own-client settings, and three callbacks.
 * The callbacks are fun interfaces, so Kotlin lambdas can be passed for them. Equality and hashing
 * are written by hand below.
 */
package com.bitmovin.player.api.advertising

import com.bitmovin.player.api.advertising.bitmovin.BitmovinConfig
import com.bitmovin.player.api.advertising.ima.ImaConfig
import com.bitmovin.player.api.advertising.ima.ImaUiElement
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings

/**
 * The ads a player plays: the [schedule] of ad items, where companion ads go, and the settings of
 * the IMA and the player's own ad clients.
 */
data class AdvertisingConfig(
    var schedule: List<AdItem> = emptyList(),
    var companionAdContainers: List<CompanionAdContainer>? = null,
    var imaUiElements: List<ImaUiElement>? = null,
    var beforeInitialization: BeforeInitializationCallback? = null,
    var adsManagerAvailableCallback: AdsManagerAvailableCallback? = null,
    var shouldPlayAdBreak: ShouldPlayAdBreakCallback = ShouldPlayAdBreakCallback { true },
    var ima: ImaConfig = ImaConfig(),
    var bitmovin: BitmovinConfig = BitmovinConfig(),
) {
    // Lets a schedule be given as items alone; every other field keeps its default.
    constructor(vararg schedule: AdItem) : this(schedule.toList())

    // Compares every property except shouldPlayAdBreak, so two configs that differ only in that
    // callback are equal. The other callbacks compare by their own equals, which for lambdas is
    // usually identity.
    override fun equals(other: Any?): Boolean = other is AdvertisingConfig &&
        schedule == other.schedule && companionAdContainers == other.companionAdContainers &&
        imaUiElements == other.imaUiElements && beforeInitialization == other.beforeInitialization &&
        adsManagerAvailableCallback == other.adsManagerAvailableCallback && ima == other.ima &&
        bitmovin == other.bitmovin

    // Hashes a subset of the fields that equals compares and leaves the callbacks out, so equal
    // configs always hash alike.
    override fun hashCode(): Int = listOf(schedule, companionAdContainers, imaUiElements, ima, bitmovin).hashCode()
}

/**
 * A container for companion ads of the given size in pixels.
 */
data class CompanionAdContainer(val container: android.view.ViewGroup, val width: Int, val height: Int)

/**
 * Lets the application change the IMA SDK's settings before it starts.
 */
fun interface BeforeInitializationCallback {
    fun beforeInitialization(settings: ImaSdkSettings)
}

/**
 * Hands the application the IMA ads manager once an ad response was loaded.
 */
fun interface AdsManagerAvailableCallback {
    fun onAdsManagerAvailable(adsManager: AdsManager)
}

/**
 * Decides whether a scheduled ad break plays.
 */
fun interface ShouldPlayAdBreakCallback {
    /**
     * The default returns true, so every scheduled break plays unless the application supplies its
     * own decision.
     */
    fun shouldPlayAdBreak(adBreak: AdBreak): Boolean
}
