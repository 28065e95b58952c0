/*
 * Declares the playback contract for ad players: loading a scheduled item, transport controls,
 * skipping and release.
 */
package com.bitmovin.player.core.advertising

internal interface AdPlayer {

    fun load(item: ScheduledAdItem)

    fun isAd(): Boolean

    fun pause()

    fun play()

    fun release()

    fun skip()
}
