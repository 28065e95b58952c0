/*
 * Body sent to travel/heartbeat and travel/cancel, naming the MVPD identifier.
 */
package com.brideria.nesnplayer.auth.api

data class HeartbeatRequest(
    val mvpdIdentifier: String
)
