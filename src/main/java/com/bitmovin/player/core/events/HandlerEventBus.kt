/*
 * Delivers public events to their listeners and private events to internal subscribers. Each event
 * class has its own listener lists, which are replaced rather than changed, under separate fair
 * read-write locks. Public dispatch takes a snapshot of the matching listeners under the read
 * lock, with the filters passed to the lookup, and then calls each listener outside the lock,
 * stamping the event time first. A failing listener's exception is posted to the main handler and
 * the remaining listeners still run. One-time listeners are removed after a normal return. Private
 * events go through dispatchInternal against a separate map.
 */
package com.bitmovin.player.core.events

import android.os.Handler
import com.bitmovin.player.api.event.Event
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.reflect.KClass

internal abstract class HandlerEventBus<T : Event, I : PrivateEvent>(
    private val mainHandler: Handler,
) : EventEmitter2<T>, EventBus<I> {
    /**
     * Fair locks hand the lock to the longest-waiting thread, so writers adding or removing
     * listeners are not starved by frequent dispatch reads.
     */
    private val listenerLock = ReentrantReadWriteLock(true)
    /**
     * Guards only internalListenersByClass, so private dispatch does not wait on changes to public
     * listeners, and the other way round.
     */
    private val internalLock = ReentrantReadWriteLock(true)
    /**
     * Each holder is replaced as a whole on every change rather than mutated, so lists handed out
     * by a read stay unchanged while dispatch iterates them.
     */
    private val listenersByClass = hashMapOf<KClass<out Event>, SubscriptionHolder<out Event>>()
    /**
     * Maps each private event class to a list that is replaced on every change, in the same way as
     * the holders of public listeners.
     */
    private val internalListenersByClass =
        hashMapOf<KClass<out PrivateEvent>, List<PrivateSubscription<out PrivateEvent>>>()

    // External listeners of an event class are only notified while every predicate accepts that class
    private val filters = mutableListOf<(KClass<out Event>) -> Boolean>()

    // Notifies all matching listeners; errors thrown by a listener are rethrown on the main thread
    fun <E : T> dispatch(event: E) {
        // The snapshot is taken under the read lock and listeners run outside it, so a listener
        // can add or remove subscriptions without deadlocking; changes apply from the next
        // dispatch.
        val entries = listenerLock.read {
            // The filters are read under the same lock that removeListenersWhere and
            // restoreListeners use to write them.
            listenersByClass.matchingEntriesOf(event, filters)
        }.takeIf { it.isNotEmpty() } ?: return

        for (listener in entries) {
            // The timestamp is reset before each listener, so every listener sees the time it was
            // called rather than the time of dispatch.
            event.timestamp = System.currentTimeMillis()
            // runCatching catches any Throwable from the listener, so one failure does not end the
            // loop.
            val exception = runCatching {
                listener.action(event)

                // A one-time listener is removed only after its action returns normally; if the
                // action throws, removal is skipped and it stays registered.
                if (listener.removeAfterExecution) {
                    // The write lock can be taken here because the read lock was released after
                    // the snapshot. Removal matches by action, so every registration of the same
                    // lambda for this class is dropped from both lists.
                    removeEntry(event.eventClassOf(), listener)
                }
            }.exceptionOrNull()

            if (exception != null) {
                // Rethrowing on the main looper surfaces the failure without stopping later
                // listeners in this dispatch; the cause is thrown when present, so wrapper
                // exceptions are unwrapped.
                mainHandler.post { throw exception.cause ?: exception }
            }
        }
    }

    /**
     * Internal events ignore the filters; every subscriber for the exact event class is notified.
     */
    fun <E : I> dispatchInternal(event: E) {
        val listeners = internalLock.read {
            internalListenersByClass.internalListenersOf(event.internalEventClassOf())
        }.takeIf { it.isNotEmpty() } ?: return

        for (listener in listeners) {
            event.timestamp = System.currentTimeMillis()
            val exception = runCatching {
                listener.action(event)

                if (listener.removeAfterExecution) {
                    // Only the class given by internalEventClassOf is cleaned, and every
                    // subscription there with the same action is dropped.
                    removeInternalListener(event.internalEventClassOf(), listener)
                }
            }.exceptionOrNull()

            if (exception != null) {
                mainHandler.post { throw exception.cause ?: exception }
            }
        }
    }

    /**
     * Adds a predicate that an event class must satisfy for its external listeners to be notified.
     */
    override fun removeListenersWhere(condition: (eventClass: KClass<out Event>) -> Boolean) {
        // Predicates accumulate: each call appends one, even a duplicate, and only
        // restoreListeners takes one out.
        listenerLock.write {
            filters.add(condition)
        }
    }

    /**
     * Adds a listener for all future events of the specified type that is notified regardless of the filters.
     */
    override fun <E : T> addListener(eventClass: KClass<E>, action: (E) -> Unit) {
        // Stored in the internal list of the holder, which is why the filters never suppress it.
        addEntry(eventClass, listener = Subscription(action), isInternal = true)
    }

    /**
     * Adds a listener for the next event of the specified type that is notified regardless of the filters.
     */
    override fun <E : T> addOneTimeListener(eventClass: KClass<E>, action: (E) -> Unit) {
        // Goes into the holder's internal list, like addListener, but is flagged for removal after
        // one normal run.
        addEntry(eventClass, listener = Subscription(action, removeAfterExecution = true), isInternal = true)
    }

    /**
     * Removes any one time or default listener for an event.
     */
    override fun <E : T> off(eventClass: KClass<E>, action: (E) -> Unit) {
        // Matching is by lambda equality, so only the same function instance passed when adding is
        // removed, from both lists of this class.
        removeEntry(eventClass, listener = Subscription(action))
    }

    /**
     * Subscribes to the next event of the specified type.
     */
    override fun <E : T> next(eventClass: KClass<E>, action: (E) -> Unit) {
        // next and on write to the holder's external list, and addListener and addOneTimeListener
        // write to its internal list. dispatch reads both through matchingEntriesOf.
        addEntry(eventClass, listener = Subscription(action, removeAfterExecution = true), isInternal = false)
    }

    /**
     * Subscribes to any future events of the specified type.
     */
    override fun <E : T> on(eventClass: KClass<E>, action: (E) -> Unit) {
        addEntry(eventClass, listener = Subscription(action), isInternal = false)
    }

    /**
     * Subscribes to any future internal events of the specified type.
     */
    override fun <E : I> subscribe(eventClass: KClass<E>, action: (E) -> Unit) {
        // Private subscriptions live in a separate map under internalLock. In this class they are
        // reached only through dispatchInternal and the private dispatch override.
        subscribeInternal(eventClass, listener = PrivateSubscription(action))
    }

    /**
     * Removes any one time or default listener for an event, for all event classes.
     */
    override fun <E : T> off(action: (E) -> Unit) {
        // The new Subscription only carries the action; matching compares actions, so its other
        // fields play no part.
        removeListener(listener = Subscription(action))
    }

    /**
     * Removes an internal listener from all event classes.
     */
    override fun <E : I> unsubscribe(action: (E) -> Unit) {
        // Scans every private event class and drops each subscription that holds this action.
        removeInternalEntry(listener = PrivateSubscription(action))
    }

    /**
     * Removes a predicate previously added with [removeListenersWhere].
     */
    override fun restoreListeners(condition: (KClass<out Event>) -> Boolean) {
        // Removal uses equality, so only the same predicate instance that was added is dropped; if
        // it was added twice, one copy remains.
        listenerLock.write {
            filters.remove(condition)
        }
    }

    /**
     * Overrides EventBus's dispatch for private events and only forwards them. The public dispatch
     * above takes a T instead.
     */
    override fun <E : I> dispatch(event: E) {
        dispatchInternal(event)
    }

    private fun <E : T> addEntry(eventClass: KClass<E>, listener: Subscription<E>, isInternal: Boolean) {
        listenerLock.write {
            val entry = listenersByClass.getEntry(eventClass)
            // getEntry gives null for a class with no holder yet, and orEmpty then starts both
            // lists empty.
            val internal = entry?.internal.orEmpty()
            val external = entry?.external.orEmpty()

            // Appending to the existing list keeps registration order, which is the notification
            // order; adding the same action twice makes it run twice.
            listenersByClass[eventClass] = if (isInternal)
                SubscriptionHolder(
                    internal = internal + listener,
                    external = external
                )
            else {
                SubscriptionHolder(
                    internal = internal,
                    external = external + listener
                )
            }
        }
    }

    private fun <E : I> subscribeInternal(eventClass: KClass<E>, listener: PrivateSubscription<E>) {
        internalLock.write {
            // Builds a new list with the listener appended, so subscribing the same action twice
            // delivers each event to it twice.
            internalListenersByClass[eventClass] = internalListenersByClass.internalListenersOf(eventClass) + listener
        }
    }

    private fun <E : I> removeInternalEntry(listener: PrivateSubscription<E>) {
        internalLock.write {
            // The matching entries are collected first and written back afterwards, so the map is
            // not changed while it is being filtered.
            val entries = internalListenersByClass.findInternalEntries(listener.action)
            for ((k, v) in entries) {
                // Every subscription with this action is dropped, however many times it was added.
                internalListenersByClass[k] = v.filter { it.action != listener.action }
            }
        }
    }

    private fun <E : T> removeEntry(eventClass: KClass<E>, listener: Subscription<E>) {
        listenerLock.write {
            // Nothing is created for a class that has no holder yet.
            val entry = listenersByClass.getEntry(eventClass) ?: return@write

            // A holder whose lists end up empty stays in the map.
            listenersByClass[eventClass] = SubscriptionHolder(
                internal = entry.internal.filter { it.action != listener.action },
                external = entry.external.filter { it.action != listener.action }
            )
        }
    }

    private fun <E : I> removeInternalListener(eventClass: KClass<E>, listener: PrivateSubscription<E>) {
        internalLock.write {
            // Filtering by action drops every subscription of this class that has the same action.
            internalListenersByClass[eventClass] = internalListenersByClass.internalListenersOf(eventClass)
                .filter { it.action != listener.action }
        }
    }

    private fun <E : T> removeListener(listener: Subscription<E>) {
        listenerLock.write {
            // The holders that findEntries returns are rebuilt with the action taken out of both
            // lists; other classes keep their holders.
            val entries = listenersByClass.findEntries(listener.action)

            for ((k, v) in entries) {
                listenersByClass[k] = SubscriptionHolder(
                    internal = v.internal.filter { it.action != listener.action },
                    external = v.external.filter { it.action != listener.action }
                )
            }
        }
    }
}
