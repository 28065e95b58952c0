/*
 * Sets the live time source's playbackService to the given cast service, then returns that same
 * object as a PlaybackService, so obtaining the service also wires the time source.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.core.playback.CastPlaybackService
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.time.LiveTimeSource

internal abstract class PlaybackServiceFactory {
    companion object PlaybackServiceFactoryCompanion {
        fun attachTimeService(playbackService: CastPlaybackService, timeService: LiveTimeSource): PlaybackService {
            timeService.playbackService = playbackService

            return playbackService
        }
    }
}
