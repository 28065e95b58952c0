/*
 * Bridges EventListener objects to the player's function-style on(): each registration wraps the
 * listener in a new EventListenerAdapter and records the listener, not the adapter, in listeners.
 */
package app.media.player

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import kotlin.reflect.KClass

class EventRegistry(val player: Player) {
    val listeners: ArrayList<EventListener<*>> = ArrayList()
    fun <E : Event> registerListener(eventClass: KClass<E>, listener: EventListener<in E>) {
        // Hold a reference to each registered listener
        listeners.add(listener)
        // The unchecked cast is what lets an EventListener<in E> be wrapped as one taking any
        // Event.
        val adapter =
            EventListenerAdapter(listener as EventListener<Event>)

        player.on(eventClass, adapter)
    }

    class EventListenerAdapter(private val listener: EventListener<Event>) :
        (Event) -> Unit {
        override fun invoke(event: Event) {
            listener.onEvent(event)
        }
    }
}
