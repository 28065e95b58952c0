package com.bitmovin.player.core.offline2

import v1.q_2

/**
 * Keys only by period, group and stream index, so track ids equal in those three share one state
 * entry.
 */
internal fun q_2.toTrackKey(): StateKey = createTrackKey(this)

private fun createTrackKey(trackId: q_2): StateKey {
    return StateKey(trackId.periodIndex, trackId.groupIndex, trackId.streamIndex)
}
