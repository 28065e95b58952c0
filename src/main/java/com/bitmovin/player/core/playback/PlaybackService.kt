/*
 * Declares the controls a playback backend offers. PlaybackStateHandler holds a local and an
 * optional remote implementation and calls play and pause on whichever is active.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.base.internal.Disposable

internal interface PlaybackService : Disposable {
    var playbackSpeed: Float
    val isLive: Boolean
    val droppedFrames: Int

    fun setSeekMode(seekMode: SeekMode)

    fun play()

    fun pause()

    fun timeShift(offset: Double)

    fun timeShiftWithAccuracy(offset: Double, accurate: Boolean)

    fun seek(time: Double)

    fun seekWithAccuracy(time: Double, accurate: Boolean)

    fun reset()

    fun playAdAt(
        playerSource: PlayerSource,
        time: Double
    )
}
