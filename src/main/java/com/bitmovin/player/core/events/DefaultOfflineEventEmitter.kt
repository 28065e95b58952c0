/*
 * Offline event emitter that hands every emitted OfflineEvent to the inherited dispatch of a bus
 * tied to the main Handler.
 */
package com.bitmovin.player.core.events

import android.os.Handler
import com.bitmovin.player.api.event.OfflineEvent

internal open class DefaultOfflineEventEmitter(mainHandler: Handler) :
    HandlerEventBus<OfflineEvent, PrivateEvent>(mainHandler),
    OfflineEventEmitter {
    override fun <E : OfflineEvent> emit(event: E) {
        dispatch(event)
    }
}
