package com.bitmovin.player.core.state

import kotlin.reflect.KClass

/**
 * A minimal state store interface with similar functionality to a redux-like store.
 *
 * All states managed by the store are identified by their class and an optional [String] identifier.
 */
internal interface StateStore {
    /**
     * Tries to get a state instance of type [T] with the given [id] from the store.
     */
    fun <T : StateKey<out Any>> findState(stateClass: KClass<T>, id: String? = null): T?

    /**
     * Gets a state instance of type [T] with the given [id] from the store.
     * @throws StateNotFoundException if no state of the expected type and ID is found.
     */
    fun <T : StateKey<out Any>> getState(stateClass: KClass<T>, id: String? = null): T

    /**
     * Removes the state instance of the given [stateClass] with the given [id] from the store if it exists.
     */
    fun removeState(stateClass: KClass<out StateKey<out Any>>, id: String? = null)

    /**
     * Adds a state instance to the store.
     * @param state The state instance to be added to the store.
     * @throws StateAlreadyRegisteredException if a state of the expected type and ID is already found.
     */
    fun addState(state: StateKey<out Any>)

    /**
     * Dispatches an action to the store. The action gets passed to the related state instance if it exists.
     * @param action The action to be dispatched.
     */
    fun dispatch(action: Action2)
}
