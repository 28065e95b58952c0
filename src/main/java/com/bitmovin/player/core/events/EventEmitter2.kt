/*
 * Declares the listener contract that the player, offline and source emitter interfaces extend,
 * joining the internal emitter interface with the Java-facing one.
 */
package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.JavaEventEmitter
import com.bitmovin.player.core.internal.InternalEventEmitter
import kotlin.reflect.KClass

/**
 * Interface for the player API events. Extends the internal interface [InternalEventEmitter].
 */
internal interface EventEmitter2<T : Event> : InternalEventEmitter<T>, JavaEventEmitter {

    /**
     * Listeners are selected by their registered event class, and restoreListeners takes the same
     * kind of predicate.
     */
    fun removeListenersWhere(predicate: (KClass<out Event>) -> Boolean)

    /**
     * E is bounded by T, so only events this emitter handles can be subscribed.
     */
    fun <E : T> addListener(eventClass: KClass<E>, action: (E) -> Unit)

    fun restoreListeners(predicate: (KClass<out Event>) -> Boolean)

    fun <E : T> addOneTimeListener(eventClass: KClass<E>, action: (E) -> Unit)
}
