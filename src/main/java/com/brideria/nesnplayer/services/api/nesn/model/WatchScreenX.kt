/*
 * Groups three watch screen lists, mobile, ott and web, each holding its own element type.
 */
package com.brideria.nesnplayer.services.api.nesn.model

data class WatchScreenX(
    val mobile: List<MobileX>,
    val ott: List<Ott>,
    val web: List<Web>
)
