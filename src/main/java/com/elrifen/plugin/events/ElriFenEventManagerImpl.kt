/*
 * Keeps handlers in a HandlerRegistry keyed by uuid and class name, and published events in an
 * EventQueue. Callers read that queue through events and trim it with clearEvents.
 */
package com.elrifen.plugin.events

/**
 * Passes each published event to the handlers subscribed to its class, and keeps it in the queue
 * until the queue is cleared.
 */
class ElriFenEventManagerImpl {
    private val registry = HandlerRegistry()
    private val queue = EventQueue()

    fun subscribe(className: String, handler: EventHandler, uuid: String) {
        registry.subscribe(uuid, className, handler)
    }

    fun unsubscribe(uuid: String) {
        registry.removeHandlerByUUID(uuid)
    }

    fun publish(event: Event) {
        // The event is queued before any handler runs. Handlers are looked up by the event's
        // runtime class name, so they must subscribe with that exact string.
        queue.addEvent(event)
        for (pair in registry.getHandlers(event::class.java.name)) {
            pair.handler.onEvent(event)
        }
    }

    val events: List<Event>
        get() = queue.queue

    /**
     * Null clears the whole queue; a name removes only that screen's events.
     */
    fun clearEvents(screenName: String? = null) {
        if (screenName == null) queue.clearEvents() else queue.removeByScreenName(screenName)
    }
}
