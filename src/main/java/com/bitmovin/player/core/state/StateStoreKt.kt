/*
 * Holds shared lookup and dispatch helpers. Each dispatch helper forwards an action to the single
 * state found for it, and does nothing when none exists.
 */
package com.bitmovin.player.core.state

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal fun <T : StateKey<out Any>> findState(
    map: Map<StoreRegistration, StateKey<out Any>>,
    stateClass: KClass<T>,
    id: String?,
): T? {
    // The lookup is exact on class and id, so a null id matches only states registered without an
    // id.
    return map[StoreRegistration(stateClass, id)] as? T
}

internal fun StateStore.dispatchPlaybackAction(action: PlayerAction) {
    this.findState(PlayerStateStore2::class, null)?.dispatch(action)
}

internal fun StateStore.dispatchPlayerAction(action: PlaybackAction) {
    this.findState(PlayerStateReducer::class, null)?.dispatch(action)
}

internal fun StateStore.dispatchSourceAction(action: SourceOperation) {
    // Source actions are routed by their own sourceId, so each one reaches only its source's
    // state.
    this.findState(SourceStateStore2::class, action.sourceId)?.dispatch(action)
}

/**
 * Gets the state of type [T] with the given [id]; throws [StateNotFoundException] when there is none.
 */
internal inline fun <reified T : StateKey<out Any>> StateStore.getState(id: String? = null): T = getState(T::class, id)
