/*
 * Reply to travel/register, carrying a nonce of the kind travel/play takes as a header.
 */
package com.brideria.nesnplayer.auth.api

data class RegisterDeviceResponse(
    val nonce: String
)
