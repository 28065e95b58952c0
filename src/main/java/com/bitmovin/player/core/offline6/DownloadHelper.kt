package com.bitmovin.player.core.offline6

import android.content.Context
import android.net.Uri
import androidx.media3.common.k_2
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.i
import e2.e2_2
import y1.c0_2
import y1.s_2
import y2.l_2

internal fun createDownloadHelper(
    mediaItem: k_2,
    mediaSource: i?,
    trackSelectorParameters: l_2.c_2,
    rendererCapabilities: Array<e2_2>,
) = DownloadHelper(
    mediaItem,
    mediaSource,
    trackSelectorParameters,
    rendererCapabilities,
)

internal fun createDownloadHelper(
    sourceUri: Uri,
    downloadType: String,
    context: Context,
    dataSourceFactory: androidx.media3.datasource.a_2.a_3,
): DownloadHelper {
    val mediaItemBuilder = k_2.b_2()
    mediaItemBuilder.b = sourceUri
    mediaItemBuilder.c = downloadType
    return DownloadHelper.d(
        mediaItemBuilder.a(),
        DownloadHelper.n,
        e2.k_2(context),
        dataSourceFactory,
    )
}

/**
 * Create [DownloadHelper] from a URI and [downloadType].
 */
internal fun createDownloadHelper(
    sourceUri: Uri,
    downloadType: String,
    context: Context,
): DownloadHelper {
    val mediaItemBuilder = k_2.b_2()
    mediaItemBuilder.b = sourceUri
    mediaItemBuilder.c = downloadType
    val mediaItem = mediaItemBuilder.a()
    // Throws if the built item has no local configuration.
    val localConfiguration = mediaItem.i!!
    // accepts only media whose inferred content type is 4
    s_2.b(c0_2.L(localConfiguration.h, localConfiguration.i) == 4)
    val defaultParameters =
        l_2.c_2
            .a_2(context)
            .g()
    // Starts from the context's default parameters and changes only these two builder flags.
    val parametersBuilder = l_2.c_2.a_2(defaultParameters)
    parametersBuilder.y = true
    parametersBuilder.L = false
    // No renderer capabilities or data source factory are supplied, unlike the overload above.
    return DownloadHelper.d(
        mediaItem,
        l_2.c_2(parametersBuilder),
        null,
        null,
    )
}
