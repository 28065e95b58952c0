package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event

/**
 * Event emitter for player events.
 */
internal interface PlayerEventEmitter : EventEmitter2<Event>
