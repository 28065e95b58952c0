/*
 * Fun interface, so a lambda can act as a listener for one PrivateEvent subtype.
 */
package com.bitmovin.player.core.events

internal fun interface PrivateEventListener<I : PrivateEvent> {
    fun onEvent(event: I)
}
