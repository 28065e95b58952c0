/*
 * Returns null from every call, so no ViewGroupHolder is produced here.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.core.advertising.ViewGroupHolder

internal class AdViewGroupProvider {
    fun getAdViewGroupHolder(): ViewGroupHolder? = null
}
