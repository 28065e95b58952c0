/*
 * Turns player and source events into ad events for whichever ad getAd returns at that moment, and
 * hands them to reportAdEvent. The constructor registers every listener on the player, and dispose
 * removes the same instances, so reporting continues until dispose is called. Playing events
 * become start or resume depending on the started flag. Time changes become progress events and
 * drive the quartile flags, and errors are mapped to VAST error kinds. A source Loaded event
 * clears the started flag, the last time and the quartile flags for the next ad.
 */
package com.bitmovin.player.core.ads4

import androidx.media3.datasource.HttpDataSource
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.ads.TrackedAd
import vast.VastError

internal class AdTracker(
    private val player: Player,
    private val getAd: () -> TrackedAd?,
    private val isAdViewable: () -> Boolean,
    private val reportAdEvent: (AdEvent2) -> Unit,
) : Disposable {
    // Whether the current ad has already started, so that further playing events are reported as resumes
    private var started = false
    /**
     * Time of the previous progress report, passed on as the earlier time of the next progress
     * event; null until the first report after a reset.
     */
    private var lastPlaybackTime: Double? = null
    /**
     * One flag per quartile, true once its event has been reported; the key set stays fixed and
     * only the values change.
     */
    private val quartileReached: MutableMap<Quartile, Boolean> = mutableMapOf(
        Quartile.First to false,
        Quartile.Second to false,
        Quartile.Third to false,
        Quartile.Completed to false,
    )

    private fun getCurrentAd(): TrackedAd? = getAd()

    /**
     * Called on source load; it resets values in place, so all four quartile keys remain.
     */
    private fun reset() {
        started = false
        lastPlaybackTime = null
        quartileReached.keys.forEach {
            quartileReached[it] = false
        }
    }

    private fun reportProgress(playbackTime: Double) {
        // Without a current ad or a positive duration nothing is reported and lastPlaybackTime is
        // left as is; the duration check also rules out division by zero below.
        val currentAd = getCurrentAd() ?: return
        val duration = player.duration.takeIf { it > 0 } ?: return
        reportAdEvent(
            AdEvent2.ProgressEvent(
                ad = currentAd,
                lastPlaybackTime = lastPlaybackTime,
                playbackTime = playbackTime,
                duration = duration,
            ),
        )
        // The played fraction is checked against the quartiles, e.g. time 10 of duration 40 gives
        // 0.25; lastPlaybackTime changes only after the event is built, so the event carries the
        // previous time.
        checkQuartiles(currentAd, playbackTime / duration)
        lastPlaybackTime = playbackTime
    }

    /**
     * playbackTime here is a fraction of the duration, not seconds. A quartile whose percentage is
     * not yet reached is re-armed, so seeking back before it makes it fire again when passed; a
     * reached quartile is reported only once until then.
     */
    private fun checkQuartiles(
        ad: TrackedAd,
        playbackTime: Double,
    ) {
        quartileReached.keys.forEach { quartile ->
            when {
                playbackTime < quartile.percentage -> {
                    quartileReached[quartile] = false
                }

                quartileReached[quartile] != true -> {
                    quartileReached[quartile] = true
                    reportAdEvent(
                        AdEvent2.QuartileEvent(
                            ad = ad,
                            quartile = quartile,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The first Playing after a reset reports a start with the viewability at that moment; each
     * later one reports a resume.
     */
    private val playingListener: (PlayerEvent.Playing) -> Unit = { _: PlayerEvent.Playing ->
        getCurrentAd()?.let { trackedAd ->
            val event = if (started) {
                AdEvent2.ResumedEvent(trackedAd)
            } else {
                AdEvent2.StartedEvent(trackedAd, isAdViewable())
            }
            started = true
            reportAdEvent(event)
        }
    }

    /**
     * Reports progress at the full duration, so the last fraction is 1.0 and quartiles not yet
     * passed by time updates can still fire at the end.
     */
    private val playbackFinishedListener: (PlayerEvent.PlaybackFinished) -> Unit = { _: PlayerEvent.PlaybackFinished ->
        if (player.duration > 0) {
            reportProgress(player.duration)
        }
    }

    private val readyListener: (PlayerEvent.Ready) -> Unit = { _: PlayerEvent.Ready ->
        getCurrentAd()?.let {
            AdEvent2.LoadedEvent(it)
        }?.run {
            reportAdEvent(this)
        }
    }

    private val timeChangedListener: (PlayerEvent.TimeChanged) -> Unit = { event: PlayerEvent.TimeChanged ->
        reportProgress(event.time)
    }

    private val loadedListener: (SourceEvent.Loaded) -> Unit = { _: SourceEvent.Loaded ->
        reset()
    }

    private val pausedListener: (PlayerEvent.Paused) -> Unit = { _: PlayerEvent.Paused ->
        getCurrentAd()?.let {
            AdEvent2.PausedEvent(it)
        }?.run {
            reportAdEvent(this)
        }
    }

    private val errorListener: (PlayerEvent.Error) -> Unit = { event: PlayerEvent.Error ->
        getCurrentAd()?.let {
            // The two decoding-capability codes map to the unsupported media file error; the other
            // listed codes map to the general linear error.
            val vastEvent = when (event.code) {
                PlayerErrorCode.General,
                PlayerErrorCode.LicenseKeyNotFound,
                PlayerErrorCode.LicenseAuthenticationFailed,
                PlayerErrorCode.DecoderGeneral,
                PlayerErrorCode.DecoderInitialization,
                PlayerErrorCode.DecodingFailed,
                -> VastError.GeneralLinearError

                PlayerErrorCode.DecodingUnsupported,
                PlayerErrorCode.DecodingExceedsCapabilities,
                -> VastError.UnsupportedMediaFileLinearError
            }
            reportAdEvent(AdEvent2.ErrorEvent2(it, vastEvent))
        }
    }

    private val sourceErrorListener: (SourceEvent.Error) -> Unit = { event: SourceEvent.Error ->
        getCurrentAd()?.let {
            val vastEvent = when (event.code) {
                SourceErrorCode.Io,
                SourceErrorCode.ClearTextConnection,
                SourceErrorCode.General,
                SourceErrorCode.ConnectionFailed,
                SourceErrorCode.DrmGeneral,
                SourceErrorCode.DrmUnsupported,
                SourceErrorCode.DrmRequestFailed,
                SourceErrorCode.DrmKeyExpired,
                -> VastError.GeneralLinearError

                SourceErrorCode.ConnectionTimeout -> VastError.TimeoutLinearError

                SourceErrorCode.HttpStatusCode -> {
                    // The status comes from the exception in the event data; 404 gives
                    // file-not-found, and any other status, or data of another type, gives the
                    // general error.
                    val httpStatusCode = (event.data as? HttpDataSource.InvalidResponseCodeException)?.responseCode
                    when (httpStatusCode) {
                        404 -> VastError.FileNotFoundLinearError
                        else -> VastError.GeneralLinearError
                    }
                }
            }
            reportAdEvent(AdEvent2.ErrorEvent2(it, vastEvent))
        }
    }

    /**
     * Registration happens at construction, so events are reported from then on without further
     * calls.
     */
    init {
        player.on(PlayerEvent.Paused::class, pausedListener)
        player.on(PlayerEvent.Ready::class, readyListener)
        player.on(PlayerEvent.Playing::class, playingListener)
        player.on(SourceEvent.Loaded::class, loadedListener)
        player.on(PlayerEvent.PlaybackFinished::class, playbackFinishedListener)
        player.on(PlayerEvent.Error::class, errorListener)
        player.on(SourceEvent.Error::class, sourceErrorListener)
        player.on(PlayerEvent.TimeChanged::class, timeChangedListener)
    }

    /**
     * Removes exactly the instances registered in init, which is why each listener is kept in a
     * field rather than created inline.
     */
    override fun dispose() {
        player.off(pausedListener)
        player.off(readyListener)
        player.off(playingListener)
        player.off(loadedListener)
        player.off(playbackFinishedListener)
        player.off(errorListener)
        player.off(sourceErrorListener)
        player.off(timeChangedListener)
    }
}
