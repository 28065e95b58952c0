/*
 * Receiver-side sink that loads a player source, or null, and must be disposed.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.playback.PlayerSource

internal interface CastSink : Disposable {
    fun loadItem(playerSource: PlayerSource?)
}
