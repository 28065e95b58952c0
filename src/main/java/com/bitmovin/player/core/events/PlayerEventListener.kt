/*
 * Marks a source event emitter that is also handed a player event emitter.
 */
package com.bitmovin.player.core.events

internal interface PlayerEventListener : SourceEventEmitterInterface {
    fun setPlayerEventEmitter(playerEventEmitter: PlayerEventEmitter)
}
