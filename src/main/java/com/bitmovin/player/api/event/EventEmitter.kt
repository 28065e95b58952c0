package com.bitmovin.player.api.event

import kotlin.reflect.KClass

/**
 * Lets listeners subscribe to the events of type [E] that an emitter sends.
 */
interface EventEmitter<E : Event> {
    /**
     * Calls [action] for every future event of [eventClass].
     */
    fun <T : E> on(eventClass: KClass<T>, action: (T) -> Unit)

    /**
     * Calls [action] for the next event of [eventClass] only.
     */
    fun <T : E> next(eventClass: KClass<T>, action: (T) -> Unit)

    /**
     * Removes [action] from the listeners of [eventClass].
     */
    fun <T : E> off(eventClass: KClass<T>, action: (T) -> Unit)

    /**
     * Removes [action] from the listeners of every event class.
     */
    fun <T : E> off(action: (T) -> Unit)
}

/**
 * Subscribes [action] to every future event of type [T].
 */
inline fun <reified T : E, E : Event> EventEmitter<E>.on(noinline action: (T) -> Unit) = on(T::class, action)

/**
 * Subscribes [action] to the next event of type [T].
 */
inline fun <reified T : E, E : Event> EventEmitter<E>.next(noinline action: (T) -> Unit) = next(T::class, action)

/**
 * Removes [action] from the listeners of events of type [T].
 */
inline fun <reified T : E, E : Event> EventEmitter<E>.off(noinline action: (T) -> Unit) = off(T::class, action)
