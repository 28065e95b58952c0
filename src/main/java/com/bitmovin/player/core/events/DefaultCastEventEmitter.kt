/*
 * Cast event emitter that passes each emitted event to the inherited dispatch of a bus built on
 * the main Handler.
 */
package com.bitmovin.player.core.events

import android.os.Handler
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.event.PrivateCastEvent

internal class DefaultCastEventEmitter(mainHandler: Handler) :
    HandlerEventBus<Event, PrivateCastEvent>(mainHandler),
    CastEventBus {

    override fun <E : Event> emit(event: E) = dispatch(event)
}
