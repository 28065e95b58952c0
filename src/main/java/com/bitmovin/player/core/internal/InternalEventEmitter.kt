/*
 * Adds emit to the public EventEmitter, so code holding this type can send events of T.
 */
package com.bitmovin.player.core.internal

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter

/**
 * An [EventEmitter] that the library itself also sends events through.
 */
interface InternalEventEmitter<T : Event> : EventEmitter<T> {
    fun <E : T> emit(event: E)
}
