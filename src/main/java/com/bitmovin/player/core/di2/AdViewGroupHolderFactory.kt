package com.bitmovin.player.core.di2

import com.bitmovin.player.core.advertising.ViewGroupHolder

/**
 * Supplies the holder that ad components later read their view group from.
 */
internal class AdViewGroupHolderFactory {
    /**
     * Creates a holder that starts without a view group.
     */
    fun createAdViewGroupHolder(): ViewGroupHolder = ViewGroupHolder(null)
}
