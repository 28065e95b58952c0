package com.bitmovin.player.core.state

import com.bitmovin.player.core.r.ConnectionState

/**
 * Casts an [ObservableValue] to its mutable form [MutableStateValue]; throws if it is not one.
 */
internal fun <T> ObservableValue<T>.asMutable(): MutableStateValue<T> {
    // This is an unchecked cast and throws ClassCastException for any other implementation.
    return this as MutableStateValue<T>
}

/**
 * Actions are applied in argument order, and later ones see the state left by earlier ones.
 */
internal fun PlayerStateReducer.dispatchAll(vararg actions: PlaybackAction) = actions.forEach { dispatch(it) }

/**
 * The remote volume is used only while Connected. Every other connection state falls back to the
 * local volume.
 */
internal fun PlayerStateReducer.localOrRemoteVolume() = if (remoteConnection.value == ConnectionState.Connected) {
    remoteVolume.value
} else {
    localVolume.value
}
