package com.bitmovin.player.core.advertising

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import util.sendValue

internal fun ScheduledAdItem.adItemStatusAsFlow() = channelFlow {

    // Emits the current status first, so collectors see a value even if it never changes.
    sendValue(status)

    val listener = AdItemStateListener { _, adItemState ->
        sendValue(adItemState)
    }

    addStatusListener(listener)

    // Keeps the flow open until the collector cancels, then unregisters the listener so it does
    // not leak.
    awaitClose {
        removeStatusListener(listener)
    }
}
