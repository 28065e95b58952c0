/*
 * Reply to travel/play with an authorization flag, a ttl and nullable nonce, reason and reference.
 */
package com.brideria.nesnplayer.auth.api

data class PlayVideoResponse(
    val nonce: String?,
    val reason: String?,
    val videoReferenceId: String?,
    val playAuthorized: Boolean,
    val ttl: Int,
) {
}
