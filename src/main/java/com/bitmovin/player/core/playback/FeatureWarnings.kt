/*
 * Wraps a caller's message in a Warning event with the fixed code FeatureContextuallyUnsupported
 * and emits it, so feature checks share one warning code.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter

internal fun emitFeatureWarning(
    eventEmitter: PlayerEventEmitter,
    message: String,
) {
    emitWarning(eventEmitter, message)
}

/**
 * The code is fixed here, so callers supply only the message text.
 */
private fun emitWarning(
    eventEmitter: PlayerEventEmitter,
    message: String,
) = eventEmitter.emit(
    PlayerEvent.Warning(
        code = PlayerWarningCode.FeatureContextuallyUnsupported,
        message = message,
    ),
)
