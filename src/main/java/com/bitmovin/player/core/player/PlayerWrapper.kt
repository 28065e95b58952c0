/*
 * Wraps a Player, forwarding every Player member to it through Kotlin class delegation, and turns
 * its player and source events into calls on a set of AdPlayerListener callbacks. The init block
 * subscribes the private handlers on the wrapped player, and each handler loops over the current
 * callback set. Time changes go to an AdQuartileTracker instead. A firstPlay flag makes the first
 * Play after construction, or after loadSourceWithAds, arrive as onLoaded rather than onPlay.
 */
package com.bitmovin.player.core.player

import android.view.Surface
import android.view.SurfaceHolder
import android.view.ViewGroup
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistApi
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.core.advertising.AdPlayerListener
import com.bitmovin.player.core.playback.create

/*
 Forwards all calls to the wrapped player and dispatches player events to the registered
 video ad player callbacks.
*/
class PlayerWrapper(private val player: Player) : Player by player {
    /**
     * The set is replaced rather than changed in place, so a loop that is already dispatching
     * keeps working even if a listener adds or removes callbacks. A listener added twice is held
     * once.
     */
    private var videoAdPlayerCallbacks: Set<AdPlayerListener> = setOf()
    /**
     * The tracker gets a property reference and lambdas rather than values, so at each call it
     * reads the current callbacks and the wrapped player's live currentTime and duration.
     */
    private val adScheduler = AdQuartileTracker(
        ::videoAdPlayerCallbacks,
        { currentTime },
        { duration },
    )
    private var firstPlay = true

    /**
     * The on() call is delegated, so these handlers are registered on the wrapped player, once per
     * wrapper instance.
     */
    init {
        on(SourceEvent.Loaded::class, ::onSourceLoaded)
        on(PlayerEvent.Play::class, ::onPlay)
        on(PlayerEvent.Paused::class, ::onPaused)
        on(PlayerEvent.Playing::class, ::onPlaying)
        on(PlayerEvent.TimeChanged::class, ::onTimeChanged)
        on(PlayerEvent.Error::class, ::onError)
        on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
    }

    private fun onSourceLoaded(event: SourceEvent.Loaded) {
        for (listener in videoAdPlayerCallbacks) {
            listener.onEnded()
        }
    }

    private fun onPlay(event: PlayerEvent.Play) {
        for (listener in videoAdPlayerCallbacks) {
            // The flag is cleared only after the loop, so every listener sees the same choice. For
            // example, with two listeners the first Play sends onLoaded to both, and a later Play
            // sends onPlay(time) to both.
            if (firstPlay) {
                // Dispatch loaded instead of played if this is the first play of this instance
                listener.onLoaded()
            } else {
                listener.onPlay(event.time)
            }
        }

        // The flag is cleared even when no listeners are registered, so a listener added after the
        // first Play receives onPlay.
        firstPlay = false
    }

    private fun onPaused(event: PlayerEvent.Paused) {
        for (listener in videoAdPlayerCallbacks) {
            listener.onPaused(event.time)
        }
    }

    private fun onPlaying(event: PlayerEvent.Playing) {
        for (listener in videoAdPlayerCallbacks) {
            listener.onPlaying(event.time)
        }
    }

    private fun onTimeChanged(event: PlayerEvent.TimeChanged) {
        adScheduler.onEvent(event)
    }

    private fun onError(event: PlayerEvent.Error) {
        notifyAdError()
    }

    private fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {
        for (listener in videoAdPlayerCallbacks) {
            listener.onPrepared()
        }
    }

    private fun notifyAdError() {
        for (listener in videoAdPlayerCallbacks) {
            listener.onBuffering()
        }
    }

    fun notifyAdComplete() {
        for (listener in videoAdPlayerCallbacks) {
            listener.onStopped()
        }
    }

    internal fun addVideoAdPlayerCallback(videoAdPlayerCallback: AdPlayerListener) {
        // plus returns a new set, and adding a listener that is already present leaves the
        // contents unchanged.
        videoAdPlayerCallbacks = videoAdPlayerCallbacks.plus(videoAdPlayerCallback)
    }

    internal fun removeVideoAdPlayerCallback(videoAdPlayerCallback: AdPlayerListener) {
        videoAdPlayerCallbacks = videoAdPlayerCallbacks.minus(videoAdPlayerCallback)
    }

    fun loadSourceWithAds(source: Source) {
        for (listener in videoAdPlayerCallbacks) {
            // Listeners learn about the new config before load is issued.
            listener.onSourceChanged(source.config)
        }

        load(source)

        // The flag is reset after load so that the next Play is reported as onLoaded again.
        firstPlay = true
    }

    fun loadUrl(url: String) {
        // Fall back to a progressive source when the URL does not reveal the source type
        val sourceConfig = try {
            // Only an IllegalArgumentException from fromUrl leads to the progressive fallback. Any
            // other exception propagates to the caller.
            SourceConfig.fromUrl(url)
        } catch (e: IllegalArgumentException) {
            SourceConfig(url, SourceType.Progressive)
        }

        val source = sourceConfig.create()

        loadSourceWithAds(source)
    }
}
