/*
 * Groups eight nullable slots for cast, playback, time and remote track-selection services. Every
 * one is a val initialised to null, so reading any of them yields null, and nothing here builds or
 * owns those services. Callers must handle null for each slot.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor
import com.bitmovin.player.core.cast.CastPlaybackCoordinator
import com.bitmovin.player.core.cast.CastSink
import com.bitmovin.player.core.cast.CastSourceLoader
import com.bitmovin.player.core.playback.CastPlayer
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.subtitle.RemoteSelectedSubtitleTrackProcessor
import com.bitmovin.player.core.time.LiveTimeProvider

internal class PlayerServiceAccessors {
    val castSink: CastSink? = null

    val castPlaybackCoordinator: CastPlaybackCoordinator? = null

    val playbackService: PlaybackService? = null

    val timeService: LiveTimeProvider? = null

    val castPlayer: CastPlayer? = null

    val remoteSelectedAudioTrackProcessor: RemoteSelectedAudioTrackProcessor? = null

    val remoteSelectedSubtitleTrackProcessor: RemoteSelectedSubtitleTrackProcessor? = null

    val castSourceLoader: CastSourceLoader? = null
}
