/*
 * Body of the travel/play request, holding the channel, MVPD identifier and zipcode.
 */
package com.brideria.nesnplayer.auth.api

data class PlayVideoRequest(
    val channelName: String,
    val mvpdIdentifier: String,
    val zipcode: String
) {
}
