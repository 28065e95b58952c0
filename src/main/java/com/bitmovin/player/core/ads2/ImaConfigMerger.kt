package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.advertising.ima.ImaConfig

/**
 * Merges [ImaConfig] with the top-level [AdvertisingConfig] properties.
 * For beforeInitialization, onAdsManagerAvailable and the UI elements: prefers the [ImaConfig] value if it
 * differs from the default, otherwise falls back to the top-level [AdvertisingConfig] property.
 */
internal fun merge(advertisingConfig: AdvertisingConfig): InternalImaConfig {
    // A field counts as set only when it differs from a fresh ImaConfig, so an explicitly set
    // value equal to the default still falls back to the top-level property.
    val imaConfig = advertisingConfig.ima
    // Defaults are compared by equality; for callbacks that is usually identity, so any supplied
    // lambda wins.
    val defaultValues = ImaConfig()

    return InternalImaConfig(
        beforeInitializationCallback = if (imaConfig.beforeInitialization != defaultValues.beforeInitialization) {
            imaConfig.beforeInitialization
        } else {
            advertisingConfig.beforeInitialization
        },
        adsManagerAvailableCallback = if (imaConfig.onAdsManagerAvailable != defaultValues.onAdsManagerAvailable) {
            imaConfig.onAdsManagerAvailable
        } else {
            advertisingConfig.adsManagerAvailableCallback
        },
        uiElements = if (imaConfig.preferredUiElements != defaultValues.preferredUiElements) {
            imaConfig.preferredUiElements
        } else {
            advertisingConfig.imaUiElements
        },
        uiType = imaConfig.preferredUiType,
    )
}
