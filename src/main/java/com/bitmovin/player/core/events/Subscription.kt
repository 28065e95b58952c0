/*
 * Holds an action for one Event type plus a removeAfterExecution flag, which is false unless
 * given.
 */
package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event

internal data class Subscription<E : Event>(
    val action: (E) -> Unit,
    val removeAfterExecution: Boolean = false,
)
