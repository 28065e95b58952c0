/*
 * Thrown on a second registration of a state key with the same ID; the message names the key's
 * class and the ID, which may print as null.
 */
package com.bitmovin.player.core.state2

import com.bitmovin.player.core.state.StateKey

internal class StateAlreadyRegisteredException(state: StateKey<*>, id: String?) : RuntimeException(
    "A state for ${state::class.simpleName} with ID $id is already registered."
)
