/*
 * Plays one linear ad at a time on a wrapped player and reports the outcome through a callback.
 * playAd turns the ad into a source, subscribes handlers on both the source and the player, then
 * loads the source. Loading triggers play, and playing marks the ad as started and notifies the
 * listener. Finishing, an error or a skip detaches the handlers and hands a PlaybackResult to the
 * stored callback. currentAd acts as the guard: pause, resume, skip and error handling do nothing
 * once it is cleared.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.ads.LinearAd2
import com.bitmovin.player.core.ads4.AdEvent2
import com.bitmovin.player.core.ads4.AdEventConsumer
import com.bitmovin.player.core.player.PlayerWrapper
import com.bitmovin.player.core.state.PlayerStore

internal class BitmovinAdPlayer2(
    private val adPlayer: PlayerWrapper,
    private val adEventSender: AdListener,
    private val store: PlayerStore,
    private val adEventConsumer: AdEventConsumer,
) : AdPlayer {
    private var currentAd: LinearAd2? = null
    private var currentSource: Source? = null
    private var adStarted = false
    /**
     * Replaced on every playAd call, and the ending paths invoke the one stored for the current
     * ad.
     */
    private var onAdPlayed: (PlaybackResult) -> Unit = { /* no-op by default */ }

    override fun dispose() {
        detachListeners()
        adPlayer.unload()
    }

    override fun pause() {
        currentAd ?: return
        adPlayer.pause()
    }

    override fun resume() {
        currentAd ?: return
        adPlayer.play()
    }

    override fun skip() {
        val ad = currentAd ?: return
        // A missing skip offset compares against infinity, so such an ad can never be skipped.
        // With an offset of 5.0, a time of 3.2 gives the warning and a time of 6.0 skips.
        if (adPlayer.currentTime < (ad.skippableAfter ?: Double.POSITIVE_INFINITY)) {
            adEventSender.onWarning("Unable to skip ad: Ad is not skippable.", PlayerWarningCode.AdvertisingGeneral)
        } else {
            adEventSender.onAdFinished()
            adEventConsumer.reportEvent(AdEvent2.SkippedEvent(ad))
            detachListeners()
            adPlayer.unload()
            onAdPlayed(PlaybackResult.Success)
        }
    }

    override fun playAd(ad: LinearAd2, onAdPlayed: (PlaybackResult) -> Unit) {
        currentAd = ad
        // Reset for each ad so that an error is classed as before or during playback for this ad
        // alone.
        adStarted = false
        this.onAdPlayed = onAdPlayed
        val source = ad.toSource()
        currentSource = source

        // No listeners are attached on this path, so the failure goes straight to the new
        // callback.
        if (source == null) {
            val error = SourceEvent.Error(
                code = SourceErrorCode.General,
                message = "Unable to play back ad: Ad $ad could not be prepared for playback.",
            )
            onAdPlayed(PlaybackResult.FailedBeforePlayback(error))
            return
        }

        // Handlers are subscribed before the load starts so that events raised by loading reach
        // them.
        source.next(SourceEvent.Loaded::class, ::handleSourceLoaded)
        source.next(SourceEvent.Error::class, ::handleAdPlaybackError)
        adPlayer.next(PlayerEvent.PlaybackFinished::class, ::handlePlaybackFinished)
        adPlayer.next(PlayerEvent.Error::class, ::handleAdPlaybackError)
        adPlayer.next(PlayerEvent.Playing::class, ::handlePlaying)
        adPlayer.loadSourceWithAds(source)
    }

    private fun detachListeners() {
        // Unsubscribing reads currentSource, so it must happen before the fields are nulled below.
        currentSource?.off(::handleSourceLoaded)
        currentSource?.off(::handleAdPlaybackError)
        adPlayer.off(::handlePlaybackFinished)
        adPlayer.off(::handleAdPlaybackError)
        adPlayer.off(::handlePlaying)
        currentAd = null
        currentSource = null
    }

    private fun handleAdPlaybackError(error: ErrorEvent) {
        currentAd ?: return
        detachListeners()
        // adStarted is set only by the Playing handler, so this separates errors before the ad
        // began from errors after it.
        onAdPlayed(
            if (adStarted) {
                PlaybackResult.PlayedUntilError(error)
            } else {
                PlaybackResult.FailedBeforePlayback(error)
            },
        )
    }

    private fun handlePlaying(playing: PlayerEvent.Playing) {
        currentAd?.also {
            adStarted = true
            adEventSender.onAdStarted(
                ad = it,
                mainContentTime = store.playbackState.playbackTime.value,
                adDuration = adPlayer.duration,
                skipOffset = it.skippableAfter,
            )
        }
    }

    private fun handleSourceLoaded(loaded: SourceEvent.Loaded) {
        // Playback starts only once the ad source reports that it has loaded.
        adPlayer.play()
    }

    private fun handlePlaybackFinished(finished: PlayerEvent.PlaybackFinished) {
        detachListeners()
        adPlayer.unload()
        adEventSender.onAdBreakFinished()
        onAdPlayed(PlaybackResult.Success)
    }
}
