package com.bitmovin.player.core.state

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of a value: the current snapshot plus a StateFlow for observing changes.
 */
internal interface ObservableValue<T> {
    val value: T
    val flow: StateFlow<T>

    /** The same flow, under the name that the state's observers use. */
    val state: StateFlow<T> get() = flow

    /** The same flow, under the name that the state's observers use. */
    val stateFlow: StateFlow<T> get() = flow
}
