/*
 * Lets internal code reach the plugins and event emitters of public Player and Source objects by
 * casting them to the internal extension-point interfaces. The cast succeeds only for objects that
 * also implement those interfaces; any other implementation throws IllegalStateException naming
 * its class.
 */
package com.bitmovin.player.core.internal

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.base.internal.plugin.ExtensionPoint

/**
 * The plugins of a player.
 */
internal interface PlayerExtensionPoint : ExtensionPoint {
    /**
     * The emitter of the player's events, through which plugins report.
     */
    fun getEventEmitter(): com.bitmovin.player.core.events.PlayerEventEmitter
}

/**
 * The plugins of a source, and the emitter of its events, through which plugins report.
 */
internal interface SourceExtensionPoint : ExtensionPoint {
    /**
     * Typed as an InternalEventEmitter so that plugins can emit source events themselves, not only
     * subscribe to them.
     */
    val eventEmitter: InternalEventEmitter<SourceEvent>
}

/**
 * Every player that the library creates holds its plugins; any other player throws here.
 */
internal val Player.extensionPoint: PlayerExtensionPoint
    get() = this as? PlayerExtensionPoint
        ?: throw IllegalStateException("The player ${this::class.java.name} holds no plugins")

/**
 * Every source that the library creates holds its plugins; any other source throws here.
 */
internal val Source.extensionPoint: SourceExtensionPoint
    get() = this as? SourceExtensionPoint
        ?: throw IllegalStateException("The source ${this::class.java.name} holds no plugins")
