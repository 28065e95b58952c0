/*
 * Wraps a single WatchScreenX under the snake-case property watch_screen.
 */
package com.brideria.nesnplayer.services.api.nesn.model

data class VODContent(
    val watch_screen: WatchScreenX
)
