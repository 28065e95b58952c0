package com.bitmovin.player.core.state

/**
 * A type that acts as a key for a piece of state.
 *
 * @param id an optional ID value for this key.
 */
public sealed class StateKey<T : Action>(public val id: String? = null)
