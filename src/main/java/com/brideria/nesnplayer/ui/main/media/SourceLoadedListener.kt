/*
 * Once the source has loaded, reports the stream to Conviva with the schedule currently shown and
 * the presenter's playback metadata.
 */
package com.brideria.nesnplayer.ui.main.media

import com.bitmovin.analytics.conviva.ConvivaAnalyticsIntegration
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.SourceEvent

class SourceLoadedListener<E : Event> internal constructor(
    private val presenter: BitmovinPlayerPresenter,
    private val streamId: String, private val player: Player,
    private val convivaIntegration: ConvivaAnalyticsIntegration?
) : EventListener<Event> {
    override fun onEvent(event: Event) {
        event as SourceEvent.Loaded
        // The schedule and metadata are read when the event fires, not when the listener was
        // built, so they reflect the current program.
        presenter.attachConvivaAnalytics(presenter.mainView.getCurrentSchedule(), streamId, player, convivaIntegration, presenter.getPlaybackMetadata())
        val isCasting: Boolean = player.isCasting
    }
}
