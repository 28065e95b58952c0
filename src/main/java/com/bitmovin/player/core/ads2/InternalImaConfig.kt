package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.AdsManagerAvailableCallback
import com.bitmovin.player.api.advertising.BeforeInitializationCallback
import com.bitmovin.player.api.advertising.ima.ImaUiElement
import com.bitmovin.player.api.advertising.ima.ImaUiType

internal class InternalImaConfig(
    val beforeInitialization: BeforeInitializationCallback?,
    val onAdsManagerAvailable: AdsManagerAvailableCallback?,
    val preferredUiElements: List<ImaUiElement>?,
    val preferredUiType: ImaUiType,
) {
    /**
     * The two callbacks use their own equals, which for lambdas usually means identity. Configs
     * built with distinct but identical lambdas therefore compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalImaConfig) return false

        if (beforeInitialization != other.beforeInitialization) return false
        if (onAdsManagerAvailable != other.onAdsManagerAvailable) return false
        if (preferredUiElements != other.preferredUiElements) return false
        if (preferredUiType != other.preferredUiType) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable field contributes 0 when null. The 31 multiplier mixes fields in order, so
        // swapping two values changes the hash.
        var result = beforeInitialization?.hashCode() ?: 0
        result = 31 * result + (onAdsManagerAvailable?.hashCode() ?: 0)
        result = 31 * result + (preferredUiElements?.hashCode() ?: 0)
        result = 31 * result + preferredUiType.hashCode()
        return result
    }

    override fun toString(): String {
        return "InternalImaConfig(beforeInitialization=$beforeInitialization, " +
            "onAdsManagerAvailable=$onAdsManagerAvailable, preferredUiElements=$preferredUiElements, " +
            "preferredUiType=$preferredUiType)"
    }
}
