/*
 * Builds media3 DownloadHelper instances in three ways: wrapping a prepared media item, source and
 * renderer capabilities; from a URI and MIME type, with a renderers factory and data source
 * factory; or for progressive-type media only, with no factories and track parameters tuned for
 * downloading.
 */
package com.bitmovin.player.core.download

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.common.C
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

internal fun createDownloadHelper(
    mediaItem: MediaItem,
    mediaSource: MediaSource?,
    trackSelectorParameters: DefaultTrackSelector.Parameters,
    rendererCapabilities: Array<RendererCapabilities>,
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
    dataSourceFactory: androidx.media3.datasource.DataSource.Factory,
): DownloadHelper {
    val mediaItemBuilder = MediaItem.Builder()
    mediaItemBuilder.setUri(sourceUri)
    mediaItemBuilder.setMimeType(downloadType)
    // The data source factory lets the helper prepare non-progressive media, so this variant needs
    // no content-type check.
    return DownloadHelper.forMediaItem(
        mediaItemBuilder.build(),
        DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT,
        DefaultRenderersFactory(context),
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
    val mediaItemBuilder = MediaItem.Builder()
    mediaItemBuilder.setUri(sourceUri)
    mediaItemBuilder.setMimeType(downloadType)
    val mediaItem = mediaItemBuilder.build()
    // The `!!` holds because the builder was given a non-null URI, and media3 creates the local
    // configuration whenever a URI is set.
    val localConfiguration = mediaItem.localConfiguration!!
    // accepts only media whose inferred content type is 4 (progressive)
    Assertions.checkArgument(Util.inferContentTypeForUriAndMimeType(localConfiguration.uri, localConfiguration.mimeType) == C.CONTENT_TYPE_OTHER)
    // Starts from the Context-aware defaults, so viewport and display constraints come from the
    // device, then overrides two settings below.
    val defaultParameters =
        DefaultTrackSelector.Parameters
            .Builder(context)
            .build()
    val parametersBuilder = defaultParameters.buildUpon()
    // Downloads take the highest bitrate the device supports and ignore the device's audio channel
    // limit, so multichannel tracks stay selectable.
    parametersBuilder.setForceHighestSupportedBitrate(true)
    parametersBuilder.setConstrainAudioChannelCountToDeviceCapabilities(false)
    // With no data source factory, media3 builds no media source and accepts only progressive
    // items, which is why the content-type check above must pass first.
    return DownloadHelper.forMediaItem(
        mediaItem,
        parametersBuilder.build(),
        null,
        null,
    )
}
