/*
 * Receives callbacks when a scheduled ad item's VMAP activity flag changes.
 */
package com.bitmovin.player.core.advertising

internal fun interface VmapStatusListener {
    fun onVmapActiveChanged(scheduledAdItem: ScheduledAdItem, active: Boolean)
}
