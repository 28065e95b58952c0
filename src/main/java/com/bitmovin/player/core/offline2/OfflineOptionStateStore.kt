/*
 * Tracks a download state per stream, keyed by the period, group and stream indices of a
 * StreamKey; streams without an entry read as NotDownloaded.
 */
package com.bitmovin.player.core.offline2

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import java.util.concurrent.ConcurrentHashMap
import androidx.media3.common.StreamKey

internal open class OfflineOptionStateStore {
    private val stateMap = ConcurrentHashMap<StateKey, OfflineOptionEntryState>()

    fun getState(key: StreamKey): OfflineOptionEntryState {
        return stateMap[key.toTrackKey()] ?: OfflineOptionEntryState.NotDownloaded
    }

    fun setState(key: StreamKey, value: OfflineOptionEntryState) {
        // Storing NotDownloaded removes the entry, so the map holds only other states.
        if (value == OfflineOptionEntryState.NotDownloaded) {
            stateMap.remove(key.toTrackKey())
        } else {
            stateMap[key.toTrackKey()] = value
        }
    }

    open fun clear() {
        stateMap.clear()
    }
}
