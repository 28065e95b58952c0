package com.bitmovin.player.core.state

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of a value: the current snapshot plus a StateFlow for observing changes.
 */
internal interface ObservableValue<T> {
    val value: T
    val flow: StateFlow<T>
}
