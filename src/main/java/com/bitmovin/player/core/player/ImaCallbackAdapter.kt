package com.bitmovin.player.core.player

import com.bitmovin.player.core.advertising.AdPlayerListener
import com.bitmovin.player.core.advertising.AdStartable
import com.bitmovin.player.core.media.secondsToMs
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * @property callback that will be used to call the appropriate VideoAdPlayerCallback methods.
 * @property adMediaInfoProvider will provide the relevant AdMediaInfo object.
 */
internal class ImaCallbackAdapter(
    private val callback: VideoAdPlayer.VideoAdPlayerCallback,
    private val adMediaInfoProvider: () -> AdMediaInfo
) : AdPlayerListener, AdStartable {

    /**
     * Read on every event so the value always follows the adapter's latest loadAd.
     */
    private val adMediaInfo: AdMediaInfo
        get() = adMediaInfoProvider()

    /**
     * The player's finish event is reported to IMA as loaded, and the bitrate-prepared event as
     * ended.
     */
    override fun onEnded() = callback.onLoaded(adMediaInfo)

    override fun onPaused(currentTime: Double) = callback.onPause(adMediaInfo)

    override fun onLoaded() = callback.onPlay(adMediaInfo)

    /**
     * Converts both seconds values to milliseconds, so 3.0 of 10.0 becomes 3000 of 10000.
     */
    override fun onTimeChanged(currentTime: Double, duration: Double) = callback.onAdProgress(
        adMediaInfo,
        VideoProgressUpdate(
            secondsToMs(currentTime),
            secondsToMs(duration)
        )
    )

    /**
     * A start request from the main content observer tells IMA the content is complete.
     */
    override fun requestStartAd() = callback.onContentComplete()

    override fun onPrepared() = callback.onEnded(adMediaInfo)

    override fun onBuffering() = callback.onError(adMediaInfo)

    override fun onPlay(currentTime: Double) = callback.onResume(adMediaInfo)

    // Adapters wrapping the same IMA callback are treated as equal so they can be removed again
    override fun equals(other: Any?): Boolean =
        other is ImaCallbackAdapter && callback == other.callback

    /**
     * Must stay consistent with equals, which compares only the callback.
     */
    override fun hashCode(): Int = callback.hashCode()
}
