package com.bitmovin.player.core.offline6

/**
 * Both callbacks run from the manager's own listener callbacks, after a pending pause or resume is
 * confirmed.
 */
internal interface OfflineStateListener {

    /**
     * Called when the [OfflineDownloadManager] has been paused.
     */
    fun onDownloadsPaused()

    /**
     * Called when the [OfflineDownloadManager] is able to resume downloads.
     */
    fun onDownloadsResumed()
}
