/*
 * Rejects a source already attached to a player with IllegalStateException.
 */
package com.bitmovin.player.core.playback

internal fun assertNotAttached(source: PlayerSource) {
    check(!source.isAttachedToPlayer) { "The source is already attached to a player" }
}
