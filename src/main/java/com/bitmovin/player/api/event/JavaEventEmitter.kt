/*
 * Connects Java callers to the Kotlin emitter calls by turning each Class into a KClass before it
 * delegates.
 */
package com.bitmovin.player.api.event

/**
 * The event subscription calls in the form that Java callers use: a [Class] and an
 * [EventListener]. Every emitter of this library is also an [EventEmitter], and each call maps to
 * its Kotlin form; a listener object stands for its bound [EventListener.onEvent], and bound
 * references to one object compare equal, so the same object can later be removed again.
 */
@Suppress("UNCHECKED_CAST")
interface JavaEventEmitter {
    /**
     * The cast is unchecked because generics are erased; an implementer that is not an
     * EventEmitter fails with a ClassCastException at this call.
     */
    fun <E : Event> on(eventClass: Class<E>, eventListener: EventListener<in E>) =
        (this as EventEmitter<Event>).on(eventClass.kotlin, eventListener::onEvent)

    fun <E : Event> next(eventClass: Class<E>, eventListener: EventListener<in E>) =
        (this as EventEmitter<Event>).next(eventClass.kotlin, eventListener::onEvent)

    fun <E : Event> off(eventClass: Class<E>, eventListener: EventListener<in E>) =
        (this as EventEmitter<Event>).off(eventClass.kotlin, eventListener::onEvent)

    /**
     * Removes the listener from every event class at once.
     */
    fun <E : Event> off(eventListener: EventListener<in E>) =
        (this as EventEmitter<Event>).off(eventListener::onEvent)
}
