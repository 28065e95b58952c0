/*
 * Turns an ad item's status into a flow that emits the current status first, then each change
 * until collection stops.
 */
package com.bitmovin.player.core.advertising

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow

internal fun ScheduledAdItem.adItemStatusAsFlow() = channelFlow {

    trySend(status)

    val listener = AdItemStateListener { _, adItemState ->
        trySend(adItemState)
    }

    addStatusListener(listener)

    awaitClose {
        removeStatusListener(listener)
    }
}
