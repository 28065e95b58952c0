/*
 * Callback for a transition between two sources, where either may be null, and it must be
 * disposed.
 */
package com.bitmovin.player.core.factories

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.playback.PlayerSource

internal interface PlaylistTransitionListener : Disposable {
    fun onPlaylistTransition(from: PlayerSource?, to: PlayerSource?)
}
