/*
 * Every field has a default, so a bare ImaConfig() gives IMA's own UI and no callbacks. The
 * callback fields reuse the fun interfaces that AdvertisingConfig declares.
 */
package com.bitmovin.player.api.advertising.ima

import com.bitmovin.player.api.advertising.AdsManagerAvailableCallback
import com.bitmovin.player.api.advertising.BeforeInitializationCallback

/**
 * Settings of the IMA ad client.
 */
data class ImaConfig(
    val beforeInitialization: BeforeInitializationCallback? = null,
    val onAdsManagerAvailable: AdsManagerAvailableCallback? = null,
    val preferredUiElements: List<ImaUiElement>? = null,
    val preferredUiType: ImaUiType = ImaUiType.Ima,
)

/**
 * Which user interface plays over IMA ads: IMA's own, or none.
 */
enum class ImaUiType {
    Ima,
    Disabled,
}
