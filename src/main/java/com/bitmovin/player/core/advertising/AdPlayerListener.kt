/*
 * Callbacks for ad player lifecycle and playback progress, each a no-op by default so implementers
 * override only what they need. AdPlayerView registers one on the ad video player to drive its
 * visibility.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.source.SourceConfig

internal interface AdPlayerListener {

    fun onPaused(currentTime: Double) = Unit

    fun onTimeChanged(currentTime: Double, duration: Double) = Unit

    fun onQuartile(quartile: AdQuartile) = Unit

    fun onSourceChanged(sourceConfig: SourceConfig) = Unit

    fun onLoaded() = Unit

    fun onPlaying(currentTime: Double) = Unit

    fun onBuffering() = Unit

    fun onPlay(currentTime: Double) = Unit

    fun onStopped() = Unit

    fun onEnded() = Unit

    fun onPrepared() = Unit
}
