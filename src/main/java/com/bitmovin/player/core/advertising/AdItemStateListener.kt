/*
 * Declares the callback that receives a scheduled ad item together with its new state.
 */
package com.bitmovin.player.core.advertising

internal fun interface AdItemStateListener {

    fun onStateChange(item: ScheduledAdItem, state: AdItemState)

}
