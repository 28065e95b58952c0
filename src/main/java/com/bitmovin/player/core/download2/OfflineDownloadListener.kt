/*
 * Declares a Media3 Requirements value, a factory for a RequirementsWatcher bound to a given
 * listener, and a hook to schedule against given requirements.
 */
package com.bitmovin.player.core.download2

import android.content.Context
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.scheduler.RequirementsWatcher

internal interface OfflineDownloadListener {
    val requirements: Requirements

    fun createWatcher(
        context: Context,
        requirementsWatcherListener: RequirementsWatcher.Listener,
    ): RequirementsWatcher

    fun schedule(requirements: Requirements, context: Context)
}
