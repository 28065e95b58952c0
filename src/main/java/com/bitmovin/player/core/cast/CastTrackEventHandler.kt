/*
 * Copies the subtitle and audio track lists reported by the cast receiver into the player store,
 * attached to whichever source is active when each message arrives. Both handlers are kept in
 * fields so that dispose unsubscribes the same instances that init subscribed.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceOperation
import com.bitmovin.player.event.PrivateCastEvent

internal class CastTrackEventHandler(
    private val store: PlayerStore,
    private val castMessagingService: CastMessagingService,
) : Disposable {
    /**
     * The active source id is read when the message arrives, so a message arriving after a source
     * switch is stored under the new source.
     */
    private val subtitlesHandler = { event: PrivateCastEvent.GetAvailableSubtitles ->
        store.dispatch(
            SourceOperation.SetRemoteSubtitleTracks(
                store.playbackState.activeSourceId.value,
                event.subtitleTracks.toList(),
            ),
        )
    }
    private val audioHandler = { event: PrivateCastEvent.GetAvailableAudio ->
        store.dispatch(
            SourceOperation.SetRemoteAudioTracks(
                store.playbackState.activeSourceId.value,
                event.audioTracks.toList(),
            ),
        )
    }

    init {
        castMessagingService.subscribe(PrivateCastEvent.GetAvailableSubtitles::class, subtitlesHandler)
        castMessagingService.subscribe(PrivateCastEvent.GetAvailableAudio::class, audioHandler)
    }

    override fun dispose() {
        castMessagingService.unsubscribe(audioHandler)
        castMessagingService.unsubscribe(subtitlesHandler)
    }
}
