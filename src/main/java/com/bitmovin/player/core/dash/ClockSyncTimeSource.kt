/*
 * Supplies CustomDashMediaSource with UTC time read from the shared Clock on every call, and
 * always reports itself as unresolved.
 */
package com.bitmovin.player.core.dash

import com.bitmovin.player.core.sync.Clock

internal class ClockSyncTimeSource(private val clockSynchronizationService: Clock) : CustomDashMediaSource.UtcResolver {

    override fun isResolved(): Boolean {
        return false
    }

    override fun getUtcTimestamp(): Long {
        return clockSynchronizationService.now()
    }
}
