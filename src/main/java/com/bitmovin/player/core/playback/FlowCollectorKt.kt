package com.bitmovin.player.core.playback

import au.a0_2
import au.q_2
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
    q_2(a0_2(windowInformation.flow)).collect { value -> action(value) }
}
