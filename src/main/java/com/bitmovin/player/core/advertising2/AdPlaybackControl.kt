/*
 * Pauses and resumes ad playback and attaches a ScheduledAdItem as listener.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.core.advertising.ScheduledAdItem

internal interface AdPlaybackControl {
    fun pause()
    fun resume()
    fun attachListener(listener: ScheduledAdItem)
}
