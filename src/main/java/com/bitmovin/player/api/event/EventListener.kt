/*
 * A single-method interface, so Java lambdas can serve as listeners.
 */
package com.bitmovin.player.api.event

/**
 * Receives events of type [E]; the Java-friendly form of a listener.
 */
fun interface EventListener<E> {
    fun onEvent(event: E)
}
