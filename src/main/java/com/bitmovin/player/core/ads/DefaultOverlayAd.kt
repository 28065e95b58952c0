/*
 * Immutable overlay ad model whose fields default to empty, zero or non-linear values.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.OverlayAd

internal data class DefaultOverlayAd(
    override val width: Int = 0,
    override val height: Int = 0,
    override val isLinear: Boolean = false,
    override val id: String? = null,
    override val mediaFileUrl: String? = null,
    override val clickThroughUrl: String? = null,
    override val data: AdData? = null
) : OverlayAd {
    /**
     * Opening the click-through link notifies nobody, because this class holds no callback.
     */
    override fun clickThroughUrlOpened() {
        // no - op
    }
}
