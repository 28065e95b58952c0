package com.bitmovin.player.core.state

/**
 * A type that acts as a key for a piece of state.
 *
 * @param id an optional ID value for this key.
 */
internal sealed class StateKey<T : Any>(val id: String? = null) {
    abstract fun dispatch(action: T)
}
