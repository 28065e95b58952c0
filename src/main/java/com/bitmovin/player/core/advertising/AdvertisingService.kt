package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.base.internal.Disposable

/**
 * The service that serves as an entry point to ad playback.
 */
internal interface AdvertisingService : Disposable {
    /**
     * Schedules the given [adItem].
     */
    fun scheduleAd(adItem: AdItem)

    /**
     * Skips the ad currently playing; ad playback control below is separate from the content
     * player.
     */
    fun skipAd()

    fun play()

    fun pause()

    val isPlaying: Boolean

    val isPaused: Boolean

    /**
     * True while an ad, rather than content, is the active playback.
     */
    val isAd: Boolean

    val currentTime: Double

    val duration: Double

    fun isBuffering(): Boolean

    /**
     * Volume is applied separately from mute, so unmuting restores this level.
     */
    fun setVolume(targetVolume: Int)

    fun mute()

    fun unmute()

}
