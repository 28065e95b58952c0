package com.bitmovin.player.core.playback

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.time.WindowInformation

/**
 * Collects the [WindowInformation] of this source state and passes each value to [action].
 */
internal suspend fun SourceStateStore2.collectValues(action: (WindowInformation) -> Unit) =
    collectInternal(action)

/**
 * Suspends for as long as the collection runs. Each value reaches action in the order received.
 */
private suspend fun SourceStateStore2.collectInternal(action: (WindowInformation) -> Unit) {
    windowInformation.flow.filterNotNull().distinctUntilChanged().collect { value -> action(value) }
}
