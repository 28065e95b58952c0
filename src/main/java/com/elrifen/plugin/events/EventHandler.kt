/*
 * Called synchronously inside ElriFenEventManagerImpl.publish, on the thread that publishes.
 */
package com.elrifen.plugin.events

/**
 * Takes the events of the classes that it subscribed to.
 */
interface EventHandler {
    fun onEvent(event: Event)
}
