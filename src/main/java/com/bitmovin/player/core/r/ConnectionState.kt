/*
 * Lists the four states a connection can be in, two of them transitional.
 */
package com.bitmovin.player.core.r

internal enum class ConnectionState {
    Disconnected,
    Disconnecting,
    Connecting,
    Connected,
}
