/*
 * Declares the contract for queuing scheduled ad items, asking whether one is pending, clearing
 * the queue and releasing.
 */
package com.bitmovin.player.core.advertising

internal interface AdScheduler {

    fun schedule(item: ScheduledAdItem)

    fun hasPendingAd(): Boolean

    fun clear()

    fun release()
}
