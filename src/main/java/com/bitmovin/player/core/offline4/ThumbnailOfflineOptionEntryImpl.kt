/*
 * Thumbnail option entry that carries only an id, a track key and a state.
 */
package com.bitmovin.player.core.offline4

import androidx.media3.common.StreamKey
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState

/**
 * Passes -1 as bitrate and null for mimeType, codecs and language. trackKey defaults to
 * StreamKey(0, 0, 0).
 */
internal class ThumbnailOfflineOptionEntryImpl(
    id: String?,
    trackKey: StreamKey = StreamKey(0, 0, 0),
    state: OfflineOptionEntryState,
) : OfflineThumbnailOptionEntry,
    OfflineOptionEntryBase(id, -1, null, null, null, trackKey, state)
