/*
 * Reply to the heartbeat and cancel calls, which carries one integer ttl.
 */
package com.brideria.nesnplayer.auth.api

class HeartbeatResponse(
    val ttl: Int
)
