/*
 * Maps a StreamKey to a StateKey built from its period, group and stream indices.
 */
package com.bitmovin.player.core.offline2

import androidx.media3.common.StreamKey

internal fun StreamKey.toTrackKey(): StateKey = createTrackKey(this)

private fun createTrackKey(trackId: StreamKey): StateKey {
    return StateKey(trackId.periodIndex, trackId.groupIndex, trackId.streamIndex)
}
