package com.bitmovin.player.core.events

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent

/**
 * Emit an [IncorrectApiUsage] warning with detailed error [message]
 */
internal fun PlayerEventEmitter.emitIncorrectApiUsageWarning(message: String) {
    // Goes through this emitter, so player listeners see it as an ordinary warning event.
    emit(PlayerEvent.Warning(PlayerWarningCode.IncorrectApiUsage, message))
}

/**
 * Emit a [FeatureContextuallyUnsupported] warning with detailed error [message]
 */
internal fun PlayerEventEmitter.emitFeatureUnsupportedWarning(message: String) {
    // Same path as above, differing only in the warning code.
    emit(PlayerEvent.Warning(PlayerWarningCode.FeatureContextuallyUnsupported, message))
}
