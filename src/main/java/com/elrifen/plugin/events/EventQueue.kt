/*
 * Keeps events in insertion order. Every method synchronizes on the instance, and queue returns a
 * copy, so callers can iterate it without holding the lock.
 */
package com.elrifen.plugin.events

/**
 * A class that encapsulates the queue of events.
 */
internal class EventQueue {
  private val events: MutableList<Event> = ArrayList()

  @Synchronized
  fun addEvent(event: Event) {
    events.add(event)
  }

  @Synchronized
  fun clearEvents() {
    events.clear()
  }

  @get:Synchronized
val queue: List<Event>
    get() = ArrayList(events)

  /**
   * Keeps only events whose screenName differs from session; a null session removes every event.
   */
  @Synchronized
  fun removeByScreenName(session: String?) {
    val kept = ArrayList<Event>()
    for (event in events) {
      if (session != null && session != event.screenName) {
        kept.add(event)
      }
    }

    events.clear()
    events.addAll(kept)
  }
}
