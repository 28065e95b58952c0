package com.bitmovin.player.core.events

import kotlin.reflect.KClass

internal interface EventBus<I : PrivateEvent> {

    fun <E : I> dispatch(event: E)

    // Bound references to the same listener compare equal, so this removes an earlier subscription
    fun <E : I> unsubscribe(eventListener: PrivateEventListener<E>) = unsubscribe(eventListener::onEvent)

    /**
     * Java-friendly overload adapting a Class and listener object to the Kotlin form.
     */
    fun <E : I> subscribe(eventClass: Class<E>, eventListener: PrivateEventListener<E>) =
        subscribe(eventClass.kotlin, eventListener::onEvent)

    fun <E : I> subscribe(eventClass: KClass<E>, listener: (E) -> Unit)

    fun <E : I> unsubscribe(listener: (E) -> Unit)
}
