/*
 * Player event emitter that passes any Event to the inherited dispatch of a bus created with the
 * main Handler.
 */
package com.bitmovin.player.core.events

import android.os.Handler
import com.bitmovin.player.api.event.Event

internal open class DefaultPlayerEventEmitter(mainHandler: Handler) :
    HandlerEventBus<Event, PrivateEvent>(mainHandler),
    PlayerEventEmitter {

    override fun <E : Event> emit(event: E) = dispatch(event)
}
