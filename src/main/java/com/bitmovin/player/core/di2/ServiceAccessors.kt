/*
 * Holds nullable slots for a cast listener registration, a playback request and the cast event
 * emitter, each a val fixed at null.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.core.cast.PlayerEventEmitter as CastEventEmitter
import com.bitmovin.player.core.cast.CastListenerRegistration
import com.bitmovin.player.core.cast.PlaybackRequest

internal class ServiceAccessors {
    val castListenerRegistration: CastListenerRegistration? = null

    val playbackRequest: PlaybackRequest? = null

    val castEventEmitter: CastEventEmitter? = null
}
