package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.ima.ImaUiElement
import com.google.ads.interactivemedia.v3.api.UiElement

/**
 * Extension to map [ImaUiElement] to the SDK's [UiElement].
 */
fun ImaUiElement.toUiElement(): UiElement {
    // Exhaustive when: a new ImaUiElement fails compilation until mapped.
    return when (this) {
        ImaUiElement.AdAttribution -> UiElement.AD_ATTRIBUTION
        ImaUiElement.Countdown -> UiElement.COUNTDOWN
    }
}
