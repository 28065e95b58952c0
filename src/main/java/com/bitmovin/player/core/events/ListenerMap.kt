/*
 * Extension helpers look up subscriptions in maps keyed by event class, casting the stored
 * wildcard types back to one event type. Lookups by listener return each class whose subscriptions
 * hold that action, lookups by class fetch one entry, and matchingEntriesOf picks what to notify.
 */
package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event
import kotlin.reflect.KClass

/**
 * Matches by equality of the action, so a listener found in either the internal or the external
 * list qualifies.
 */
internal fun <E : Event> Map<KClass<out Event>, SubscriptionHolder<out Event>>.findEntries(
    listener: (E) -> Unit
): List<Pair<KClass<E>, SubscriptionHolder<E>>> = filter { (_, v) ->
    listener in v.internal.map { it.action } || listener in v.external.map { it.action }
}.map { (k, v) -> (k as KClass<E>) to (v as SubscriptionHolder<E>) }

internal fun <E : PrivateEvent> Map<KClass<out PrivateEvent>, List<PrivateSubscription<out PrivateEvent>>>.findInternalEntries(
    listener: (E) -> Unit
): List<Pair<KClass<E>, List<PrivateSubscription<E>>>> = filter { (_, v) ->
    listener in (v as List<PrivateSubscription<E>>).map { it.action }
}.map { (k, v) -> (k as KClass<E>) to (v as List<PrivateSubscription<E>>) }

/**
 * A class with no subscriptions yields an empty list rather than null.
 */
internal fun <E: PrivateEvent> Map<KClass<out PrivateEvent>, List<PrivateSubscription<out PrivateEvent>>>.internalListenersOf(
    eventClass: KClass<E>
) = (get(eventClass) as? List<PrivateSubscription<E>>).orEmpty()

internal fun <E : Event> Map<KClass<out Event>, SubscriptionHolder<out Event>>.getEntry(
    eventClass: KClass<E>
) = get(eventClass) as? SubscriptionHolder<E>?

internal fun <E : Event> E.eventClassOf() = this::class as KClass<E>
internal fun <E : PrivateEvent> E.internalEventClassOf() = this::class as KClass<E>

/*
Returns the subscriptions to notify for an event. Internal subscriptions come first; external ones
are only included while every filter accepts the event class.
 */
internal fun <E : Event> Map<KClass<out Event>, SubscriptionHolder<out Event>>.matchingEntriesOf(
    event: E,
    filters: List<(KClass<out Event>) -> Boolean>
): List<Subscription<E>> {
    // Lookup uses the event's exact runtime class, so subscriptions registered for a superclass
    // are not matched.
    val entry = getEntry(event.eventClassOf()) ?: return emptyList()
    // An empty filter list accepts every class, so external listeners are then included.
    val shouldIncludeListeners = filters.all { predicate -> predicate(event.eventClassOf()) }

    return if (shouldIncludeListeners) {
        entry.internal + entry.external
    } else {
        if (entry.external.isNotEmpty()) {
            event.eventClassOf().simpleName
            entry.external.size
        }
        // Returns a new list, so later changes to the holder do not alter the result.
        entry.internal.copyList()
    }
}

private fun <T> List<T>.copyList() = toList()
