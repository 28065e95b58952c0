/*
 * Extends the parent class with seconds-based getters and setters that convert to and from its
 * microsecond buffer fields, plus a switch that can halt loading. While the switch is off,
 * shouldContinueLoading returns false without asking the parent; while it is on, the parent's
 * answer is returned unchanged. The buffer values passed to the parent constructor stay in effect
 * until a setter replaces them, and the getters read back through TimeFormatter.usToSecondsValue.
 */
package com.bitmovin.player.core.exoplayer

import com.bitmovin.player.core.media.TimeFormatter
import com.bitmovin.player.core.media.TimeUnitUtils

/**
 * Adaption in order to offer setters, allows turning on/off loading of media data
 */
internal open class BufferingLoadControl :
    e2.i(
        z2.g_2(),
        50000,
        50000,
        2500,
        5000,
        -1,
        true,
        0,
        false
    ) {

    /**
     * Starts true, so loading follows the parent's rules until setLoadingEnabled(false) is called.
     */
    private var loadingEnabled: Boolean = true

    var maxBufferDuration: Double
        get() = TimeFormatter.usToSecondsValue(maxBufferUs)
        set(value) {
            maxBufferUs = TimeUnitUtils.secondsToUs(value)
        }

    var backBufferDuration: Double
        get() = TimeFormatter.usToSecondsValue(backBufferDurationUs)
        set(value) {
            backBufferDurationUs = TimeUnitUtils.secondsToUs(value)
        }

    fun setBufferForPlaybackDuration(value: Double) {
        bufferForPlaybackUs = TimeUnitUtils.secondsToUs(value)
    }

    fun setBufferForPlaybackAfterRebuffer(value: Double) {
        bufferForPlaybackAfterRebufferUs = TimeUnitUtils.secondsToUs(value)
    }

    fun setMinBufferDuration(value: Double) {
        minBufferUs = TimeUnitUtils.secondsToUs(value)
    }

    override fun reset(resetAllocator: Boolean) {
        super.reset(resetAllocator)
    }

    override fun shouldContinueLoading(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        playbackSpeed: Float
    ): Boolean {
        return if (!loadingEnabled) false else super.shouldContinueLoading(
            playbackPositionUs,
            bufferedDurationUs,
            playbackSpeed
        )
    }

    fun setLoadingEnabled(loadingEnabled: Boolean) {
        this.loadingEnabled = loadingEnabled
    }
}
