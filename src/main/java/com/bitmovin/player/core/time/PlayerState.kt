/*
 * A cast player state counts as changed when there is no previous state or when its current time
 * or duration differs.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.casting.PlayerState

internal fun PlayerState.hasPlayerStateChanged(oldState: PlayerState?): Boolean =
    oldState == null || oldState.currentTime != currentTime || oldState.duration != duration
