/*
 * Declares the lookup contract between cast item ids and player sources, plus readiness callbacks
 * and teardown.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.playback.PlayerSource

internal interface CastController {
    fun getItem(castItemId: Int): PlayerSource?

    fun getItemId(source: Source): Int?

    fun addReadyCallback(callback: () -> Unit)

    fun isReady(): Boolean

    fun destroy()
}
