/*
 * Turns a cast status code into a RemotePlaybackFailed warning on the given emitter. No code is
 * filtered here, so callers must decide which codes count as errors.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter

internal object CastErrorReporter {

    fun reportCastError(eventEmitter: PlayerEventEmitter, errorCode: Int) {
        emitCastErrorWarning(eventEmitter, errorCode)
    }

    private fun emitCastErrorWarning(eventEmitter: PlayerEventEmitter, errorCode: Int) {
        eventEmitter.emit(
            PlayerEvent.Warning(
                code = PlayerWarningCode.RemotePlaybackFailed,
                message = "The cast session ended with an error code: $errorCode" +
                    " See https://developers.google.com/android/reference/com/google/android/gms/" +
                    "cast/CastStatusCodes for details."
            )
        )
    }
}
