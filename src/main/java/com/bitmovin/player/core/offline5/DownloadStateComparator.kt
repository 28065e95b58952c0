/*
 * Treats two download states as equal when both their offline content and track identifier compare
 * equal.
 */
package com.bitmovin.player.core.offline5

import com.bitmovin.player.offline.service.BitmovinDownloadState

object DownloadStateComparator {

    /**
     * JvmStatic lets Java callers invoke this extension as a static method, passing the receiver
     * first.
     */
    @JvmStatic
    fun BitmovinDownloadState.areEqual(other: BitmovinDownloadState): Boolean {
        return this.offlineContent == other.offlineContent && this.trackIdentifier == other.trackIdentifier
    }
}
