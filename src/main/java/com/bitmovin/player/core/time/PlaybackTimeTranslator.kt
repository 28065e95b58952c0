/*
 * Defines a disposable time translator whose state can be cleared through reset.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.base.internal.Disposable

internal interface PlaybackTimeTranslator : Disposable {
    fun reset()
}
