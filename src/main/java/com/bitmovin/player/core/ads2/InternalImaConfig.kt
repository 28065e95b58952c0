/*
 * Groups the IMA callbacks and UI settings into one value, with hand-written equality, hashing and
 * text form that cover all four fields.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.AdsManagerAvailableCallback
import com.bitmovin.player.api.advertising.BeforeInitializationCallback
import com.bitmovin.player.api.advertising.ima.ImaUiElement
import com.bitmovin.player.api.advertising.ima.ImaUiType

internal class InternalImaConfig(
    val beforeInitializationCallback: BeforeInitializationCallback?,
    val adsManagerAvailableCallback: AdsManagerAvailableCallback?,
    val uiElements: List<ImaUiElement>?,
    val uiType: ImaUiType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Callbacks are compared with their own equals, so two configs match only if their
        // callbacks compare equal.
        if (other !is InternalImaConfig) return false

        if (beforeInitializationCallback != other.beforeInitializationCallback) return false
        if (adsManagerAvailableCallback != other.adsManagerAvailableCallback) return false
        if (uiElements != other.uiElements) return false
        if (uiType != other.uiType) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, and each step multiplies by 31, keeping the result consistent with
        // equals. For example, with both callbacks and uiElements null, every step gives 0 until
        // the last one, so the result equals uiType.hashCode().
        var result = beforeInitializationCallback?.hashCode() ?: 0
        result = 31 * result + (adsManagerAvailableCallback?.hashCode() ?: 0)
        result = 31 * result + (uiElements?.hashCode() ?: 0)
        result = 31 * result + uiType.hashCode()
        return result
    }

    override fun toString(): String {
        return "InternalImaConfig(beforeInitialization=$beforeInitializationCallback, " +
            "adsManagerAvailableCallback=$adsManagerAvailableCallback, uiElements=$uiElements, " +
            "uiType=$uiType)"
    }
}
