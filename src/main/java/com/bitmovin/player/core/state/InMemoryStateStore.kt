/*
 * Keeps state objects in a map keyed by runtime class and optional id. A fair read-write lock
 * guards the map, so lookups can overlap while add and remove run exclusively. Dispatch routes an
 * action by its type to one registered state through the StateStore extension helpers, then
 * recurses into its children depth-first.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.state2.StateAlreadyRegisteredException
import com.bitmovin.player.core.state2.StateNotFoundException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.reflect.KClass

internal class InMemoryStateStore() : StateStore {
    /**
     * With fairness on, waiting threads get the lock roughly in arrival order.
     */
    private val lock = ReentrantReadWriteLock(true)
    private val states = mutableMapOf<StoreRegistration, StateKey<out Any>>()

    override fun addState(state: StateKey<out Any>) {
        lock.write {
            // The key uses the runtime class, so a later lookup must pass that exact class; a
            // supertype misses it.
            val key = StoreRegistration(state::class, state.id)
            if (states.containsKey(key)) {
                throw StateAlreadyRegisteredException(state, state.id)
            }
            states[key] = state
        }
    }

    override fun <T : StateKey<out Any>> getState(stateClass: KClass<T>, id: String?): T {
        return lock.read {
            findState(states, stateClass, id)
                ?: throw StateNotFoundException(stateClass, id)
        }
    }

    override fun removeState(stateClass: KClass<out StateKey<out Any>>, id: String?) {
        lock.write {
            // findState takes the read lock while this thread holds the write lock, which
            // ReentrantReadWriteLock permits.
            if (findState(stateClass, id) != null) {
                states.remove(StoreRegistration(stateClass, id))
            }
        }
    }

    override fun <T : StateKey<out Any>> findState(stateClass: KClass<T>, id: String?): T? {
        return lock.read {
            findState(states, stateClass, id)
        }
    }

    /**
     * Takes no lock itself; an action whose target state is missing is silently dropped, but its
     * children are still dispatched.
     */
    override fun dispatch(action: Action2) {
        when (action) {
            is PlaybackAction -> dispatchPlayerAction(action)
            is PlayerAction -> dispatchPlaybackAction(action)
            is SourceOperation -> dispatchSourceAction(action)
        }
        action.children.forEach {
            dispatch(it)
        }
    }
}
