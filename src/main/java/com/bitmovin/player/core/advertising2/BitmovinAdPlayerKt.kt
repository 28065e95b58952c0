/*
 * Suspending helpers that wait on an ad item's status flow and tear down a bridge. awaitAdBreak
 * waits for the first status that is LOADED or terminal, and it yields playerConfig only for
 * LOADED.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.core.advertising.AdItemState
import com.bitmovin.player.core.advertising.adItemStatusAsFlow
import com.bitmovin.player.core.advertising.SourceEventBridge
import com.bitmovin.player.core.advertising.isTerminal
import kotlinx.coroutines.flow.first

/**
 * A non-terminal result from the wait below can only be LOADED.
 */
private suspend fun SourceEventBridge.waitForAdBreak(): AdBreak? =
    waitForLoadedOrFailure().let { if (it.isTerminal()) { null } else playerConfig }

private suspend fun SourceEventBridge.waitForLoadedOrFailure(): AdItemState =
    adItemStatusAsFlow()
        .first { it.isTerminal() || it === AdItemState.LOADED }

internal suspend fun SourceEventBridge.awaitAdBreak(): AdBreak? = waitForAdBreak()

internal fun SourceEventBridge.destroy() = markDestroyed()

private fun SourceEventBridge.markDestroyed() {
    // Listeners are removed before the status changes to DESTROYED.
    this.clearStatusListeners()
    status = AdItemState.DESTROYED
}
