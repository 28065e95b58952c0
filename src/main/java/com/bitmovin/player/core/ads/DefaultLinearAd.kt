/*
 * Immutable linear ad model with tracking pixels; it defaults to a linear ad of zero width and
 * height.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.LinearAdUiConfig
import com.bitmovin.player.core.ads4.TrackingEvent

internal data class DefaultLinearAd(
    override val width: Int = 0,
    override val height: Int = 0,
    override val duration: Double,
    override val isLinear: Boolean = true,
    override val id: String,
    override val skippableAfter: Double? = null,
    override val mediaFileUrl: String? = null,
    override val clickThroughUrl: String? = null,
    override val data: AdData? = null,
    override val uiConfig: LinearAdUiConfig? = null,
    override val trackingPixel: List<TrackingEvent> = emptyList(),
    @Transient private val clickThroughUrlOpened: ((DefaultLinearAd) -> Unit)? = null
) : LinearAd2 {
    override fun clickThroughUrlOpened() {
        // This calls the constructor lambda, not this method, so there is no recursion; with no
        // lambda given, nothing happens.
        clickThroughUrlOpened?.invoke(this)
    }
}
