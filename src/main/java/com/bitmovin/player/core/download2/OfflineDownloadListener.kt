package com.bitmovin.player.core.download2

import android.content.Context

internal interface OfflineDownloadListener {
    val requirements: r2.a_2

    fun createWatcher(
        context: Context,
        requirementsWatcherListener: r2.b_2.b_3,
    ): r2.b_2

    /**
     * Takes its requirements as an argument, so they need not match the requirements property.
     */
    fun schedule(requirements: r2.a_2, context: Context)
}
