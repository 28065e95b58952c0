package com.bitmovin.player.core.offline2

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import java.util.concurrent.ConcurrentHashMap
import v1.q_2

/**
 * Thread-safe map of per-track download state; missing entries mean NotDownloaded.
 */
internal open class OfflineOptionStateStore {
    private val stateMap = ConcurrentHashMap<StateKey, OfflineOptionEntryState>()

    fun getState(key: q_2): OfflineOptionEntryState {
        return stateMap[key.toTrackKey()] ?: OfflineOptionEntryState.NotDownloaded
    }

    fun setState(key: q_2, value: OfflineOptionEntryState) {
        // NotDownloaded is the default, so it is stored as absence to keep the map small.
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
