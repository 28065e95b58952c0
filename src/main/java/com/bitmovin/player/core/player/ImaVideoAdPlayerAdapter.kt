/*
 * Lets the IMA SDK drive ads through a PlayerWrapper, forwarding playback calls and reading
 * progress and volume back. Each IMA callback is wrapped in an ImaCallbackAdapter registered with
 * both the wrapper and the main content observer, which reports the media info stored by the
 * latest loadAd.
 */
package com.bitmovin.player.core.player

import com.bitmovin.player.core.ads2.ImaMainContentObserver
import com.bitmovin.player.core.media.secondsToMs
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * Adapter class to be able to use PlayerWrapper object as an IMA VideoAdPlayer object.
 *
 * @property bitmovinVideoAdPlayer will be used to expose the actual functionality.
 * @property imaMainContentObserver is used to observe when main content have ended.
 */
internal class ImaVideoAdPlayerAdapter(
    private val bitmovinVideoAdPlayer: PlayerWrapper,
    private val imaMainContentObserver: ImaMainContentObserver
) : VideoAdPlayer {

    /**
     * Each callback adapter reads this on every event, so loadAd must set it before any adapter
     * fires, since reading an unset lateinit throws.
     */
    private lateinit var mediaInfo: AdMediaInfo

    override fun addCallback(videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback) {
        val adapterCallback = ImaCallbackAdapter(videoAdPlayerCallback, ::mediaInfo)
        bitmovinVideoAdPlayer.addVideoAdPlayerCallback(adapterCallback)
        imaMainContentObserver.addCallback(adapterCallback)
    }

    /**
     * A negative duration means no ad is ready, so IMA gets VIDEO_TIME_NOT_READY; otherwise both
     * times go from seconds to milliseconds.
     */
    override fun getAdProgress(): VideoProgressUpdate = if (bitmovinVideoAdPlayer.duration < 0.0) {
        VideoProgressUpdate.VIDEO_TIME_NOT_READY
    } else {
        VideoProgressUpdate(
            secondsToMs(bitmovinVideoAdPlayer.currentTime),
            secondsToMs(bitmovinVideoAdPlayer.duration)
        )
    }

    override fun getVolume(): Int = bitmovinVideoAdPlayer.volume

    override fun loadAd(mediaInfo: AdMediaInfo, podInfo: AdPodInfo) {
        // Stored before loading so callbacks fired by loadUrl already report this ad.
        this.mediaInfo = mediaInfo
        bitmovinVideoAdPlayer.loadUrl(mediaInfo.url)
    }

    override fun pauseAd(mediaInfo: AdMediaInfo) = bitmovinVideoAdPlayer.pause()

    override fun playAd(mediaInfo: AdMediaInfo) = bitmovinVideoAdPlayer.play()

    override fun release() = bitmovinVideoAdPlayer.unload()

    override fun removeCallback(videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback) {
        // A fresh adapter still removes the registered one, since adapters compare equal when they
        // wrap the same IMA callback.
        val adapterCallback = ImaCallbackAdapter(videoAdPlayerCallback, ::mediaInfo)
        bitmovinVideoAdPlayer.removeVideoAdPlayerCallback(adapterCallback)
        imaMainContentObserver.removeCallback(adapterCallback)
    }

    override fun stopAd(mediaInfo: AdMediaInfo) = bitmovinVideoAdPlayer.unload()
}
