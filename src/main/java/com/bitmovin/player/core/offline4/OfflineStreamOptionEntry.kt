package com.bitmovin.player.core.offline4

import androidx.media3.common.StreamKey
import com.bitmovin.player.api.offline.options.OfflineOptionEntry

/**
 * Defines a low level interface for `Offline` streams entry data.
 */
internal sealed interface OfflineStreamOptionEntry : OfflineOptionEntry {
    /**
     * Identifies the period, group and track that this entry maps to for download.
     */
    val streamKey: StreamKey
}
