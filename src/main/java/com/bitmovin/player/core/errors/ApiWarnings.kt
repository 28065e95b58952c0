/*
 * Emits IncorrectApiUsage warnings on the player's event emitter, one for calls made without an
 * active session and one for seeking.
 */
package com.bitmovin.player.core.errors

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter

internal fun PlayerEventEmitter.emitNoSessionWarning(apiName: String) {
    emit(
        PlayerEvent.Warning(
            code = PlayerWarningCode.IncorrectApiUsage,
            message = String.format("There is no active playback session, therefore %s has no effect.", apiName),
        ),
    )
}

internal fun PlayerEventEmitter.emitSeekWarning() {
    emit(
        PlayerEvent.Warning(
            code = PlayerWarningCode.IncorrectApiUsage,
            message = "Seeking is only allowed in VoD sources.",
        ),
    )
}
