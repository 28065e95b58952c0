/*
 * Holds a value in a MutableStateFlow and exposes it read-only. update retries a compare-and-set
 * loop, so the function may run several times.
 */
package com.bitmovin.player.core.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class MutableStateHolder<T>(initialValue: T) : MutableStateValue<T> {
    private val mutableFlow = MutableStateFlow(initialValue)

    override val flow: StateFlow<T> get() = mutableFlow

    override val value: T get() = mutableFlow.value

    override fun update(function: (T) -> T) {
        val that = mutableFlow
        while (true) {
            val prevValue = that.value
            val nextValue = function(prevValue)
            // Fails when another writer changed the value since it was read, compared with equals,
            // and then the loop recomputes from the new value.
            if (that.compareAndSet(prevValue, nextValue)) {
                return
            }
        }
    }
}
