/*
 * Constructs an OfflineDownloadManager and passes every argument through unchanged, adding no
 * state or checks of its own.
 */
package com.bitmovin.player.core.offline6

import android.content.Context
import q2.q_2
import q2.w_2
import java.io.File

internal fun create(
    context: Context,
    downloadIndex: w_2,
    downloaderFactory: q_2,
    downloadStateFile: File,
    completedTaskCountFile: File,
    completedTaskWeightFile: File,
): OfflineDownloadManager {
    return OfflineDownloadManager(
        context,
        downloadIndex,
        downloaderFactory,
        downloadStateFile,
        completedTaskCountFile,
        completedTaskWeightFile,
    )
}
