/*
 * On each video quality change, logs the new quality and refreshes Conviva analytics. It flags
 * narrow HEVC renditions as a source error when the player model says the stream can play. It then
 * stores the quality on the presenter and, for HD sessions, broadcasts it.
 */
package com.brideria.nesnplayer.ui.main.media

import android.util.Log
import com.bitmovin.analytics.conviva.ConvivaAnalyticsIntegration
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent

class VideoQualityChangedListener<E : Event> internal constructor(
    private val presenter: BitmovinPlayerPresenter, private val streamId: String, private val player: Player,
    private val convivaIntegration: ConvivaAnalyticsIntegration?
) : EventListener<Event> {
    override fun onEvent(event: Event) {
        event as PlayerEvent.VideoPlaybackQualityChanged
        // Null fields print as null in this log line.
        var qualityChanged = "LandscapePlayer: label -- " + event.newVideoQuality?.label +
                " || codec -- " + event.newVideoQuality?.codec +
                " || framerate -- " + event.newVideoQuality?.frameRate +
                " || frame -- " + event.newVideoQuality?.height + "  -- " + event.newVideoQuality?.width +
                " || bitrate -- " + event.newVideoQuality?.bitrate

        Log.d("VideoQuality", qualityChanged)
        presenter.attachConvivaAnalytics(presenter.mainView.getCurrentSchedule(), streamId, player, convivaIntegration, presenter.getPlaybackMetadata())

        // Report HEVC qualities narrower than 1024 px as incompatible.
        event.newVideoQuality?.let { newVideoQuality ->
            val codecName = newVideoQuality.codec
            // Example: codec hvc1 at width 960 matches, while hev1 at width 1920 does not. An avc
            // codec never matches, and a null codec fails the HEVC check.
            if (codecName?.startsWith("avc") != true &&
                (codecName?.startsWith("hvc") == true || codecName?.startsWith("hev") == true) &&
                newVideoQuality.width < 1024
            ) {
                // With no player model the comparison is false and no error is shown.
                if (presenter.playerModel?.canPlay(presenter.streamModel, presenter.getPlaybackMetadata()) == true) {
                    qualityChanged = "VideoQuality 1080p not compatible"
                    presenter.showSourceError(424242, "SourceError: $qualityChanged")
                }
            }
        }
        // The quality is stored even when it is null or was just reported as an error.
        presenter.currentVideoQuality = event.newVideoQuality
        if (presenter.isHd) {
            presenter.sendVideoQualityBroadcast(event.newVideoQuality)
        }
    }
}
