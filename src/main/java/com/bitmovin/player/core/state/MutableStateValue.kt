package com.bitmovin.player.core.state

/**
 * Adds an atomic read-modify-write on top of ObservableValue.
 */
internal interface MutableStateValue<T> : ObservableValue<T> {
    /**
     * Atomically updates the property with the given update function.
     *
     * The function is applied to the current [value] of the property even in the case of concurrent modifications
     * of the property's value.
     *
     * [update] uses optimistic updates that may involve re-evaluating the [function] several times.
     * Therefore, [function] should be free of side-effects.
     */
    fun update(function: (T) -> T)
}
