/*
 * Wraps player-level and source-level error events in one sealed exception type, so either can be
 * thrown and told apart by its subclass.
 */
package com.bitmovin.player.core.error

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent

internal sealed class PlayerException : RuntimeException() {
    class PlayerErrorException(
        val errorEvent: PlayerEvent.Error,
    ) : PlayerException()

    class SourceErrorException(
        val sourceId: String,
        val errorEvent: SourceEvent.Error,
    ) : PlayerException()
}
