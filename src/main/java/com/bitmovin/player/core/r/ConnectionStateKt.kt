/*
 * Groups connection states into two overlapping pairs: both checks are true for Connected, and
 * neither is true for Disconnected.
 */
package com.bitmovin.player.core.r

internal fun ConnectionState.isConnectedOrDisconnecting(): Boolean {
    return this == ConnectionState.Connected || this == ConnectionState.Disconnecting
}

internal fun ConnectionState.isConnectingOrConnected(): Boolean {
    return this == ConnectionState.Connected || this == ConnectionState.Connecting
}
