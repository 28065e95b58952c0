/*
 * Sealed events that carry the cast receiver's state and its track and quality lists to the other
 * cast components, which match on the subtype and read its payload. CastStopping is a singleton
 * with no data; every other event is a new instance holding what the receiver reported.
 */
package com.bitmovin.player.event

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.events.PrivateEvent

/**
 * Internal events about the cast receiver, passed between the cast components of one player.
 */
sealed class PrivateCastEvent : PrivateEvent() {
    /**
     * The cast session is about to end; the local player takes over.
     */
    object CastStopping : PrivateCastEvent()

    /**
     * The name is fully qualified because this nested class is also called PlayerState and would
     * otherwise shadow the payload's type.
     */
    class PlayerState(val playerState: com.bitmovin.player.casting.PlayerState) : PrivateCastEvent()

    class GetAvailableAudio(val audioTracks: Array<AudioTrack>) : PrivateCastEvent()

    class GetAvailableSubtitles(val subtitleTracks: Array<SubtitleTrack>) : PrivateCastEvent()

    class GetAvailableAudioQualities(val audioQualities: Array<AudioQuality>) : PrivateCastEvent()

    class GetAvailableVideoQualities(val videoQualities: Array<VideoQuality>) : PrivateCastEvent()

    class RemoteAudioQualityChanged(val sourceQualityId: String?, val targetQualityId: String?) : PrivateCastEvent()

    class RemoteVideoQualityChanged(val sourceQualityId: String?, val targetQualityId: String?) : PrivateCastEvent()
}
