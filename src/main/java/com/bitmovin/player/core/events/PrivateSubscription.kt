/*
 * Pairs a PrivateEvent action with a removeAfterExecution flag that is false unless given.
 */
package com.bitmovin.player.core.events

internal data class PrivateSubscription<E : PrivateEvent>(
    val action: (E) -> Unit,
    val removeAfterExecution: Boolean = false,
)
