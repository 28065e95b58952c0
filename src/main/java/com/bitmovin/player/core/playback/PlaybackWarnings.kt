/*
 * Wraps a caller-supplied message in a Warning event with the FeatureContextuallyUnsupported code
 * and emits it through the given emitter; it holds no state.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter

internal object PlaybackWarnings {
    fun emitWarning(
        eventEmitter: PlayerEventEmitter,
        message: String,
    ) {
        eventEmitter.emit(
            PlayerEvent.Warning(
                PlayerWarningCode.FeatureContextuallyUnsupported,
                message,
            ),
        )
    }
}
