package com.bitmovin.player.core.metadata2

import androidx.media3.common.Metadata

/**
 * Receives decoded metadata with its start time in seconds; the window index may be null.
 */
internal interface MetadataListener {
    /**
     * Called when [metadata] starting at [startTime] is available,
     * with an optional [windowIndex].
     */
    fun onMetadata(metadata: Metadata, startTime: Double, windowIndex: Int?)
}
