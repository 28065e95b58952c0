/*
 * Loads every image media playlist listed by an HLS thumbnail source and turns each one that loads
 * and parses into an adaptive thumbnail track, reporting each load or parse failure as a source
 * warning and dropping that track. parse starts a load for each playlist through loadAsync, awaits
 * the results, and pairs them back with their playlist info. The bytes then go to
 * parseImageMediaPlaylist on the default dispatcher. That parser walks the playlist line by line,
 * collecting tags into a SegmentData until a URI line closes a Segment, and expands the segments
 * into thumbnails.
 */
package com.bitmovin.player.core.thumbnail2

import android.net.Uri
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.media.AttributesParser
import com.bitmovin.player.core.media.Resolution
import com.bitmovin.player.core.media.toUri
import com.bitmovin.player.core.thumbnail.ThumbnailLoaderResult
import com.bitmovin.player.core.thumbnail.ThumbnailManifestLoader
import com.bitmovin.player.core.thumbnail.ThumbnailPlaylist.ImageMediaPlaylist
import com.bitmovin.player.core.thumbnail.ThumbnailTrack.AdaptiveThumbnailTrack
import com.bitmovin.player.core.thumbnail2.ThumbnailResult.Failure as ThumbnailFailure
import com.bitmovin.player.core.thumbnail2.ThumbnailResult.Success as ThumbnailSuccess
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import androidx.media3.common.util.ParsableByteArray as ByteLineReader

internal class ImageMediaPlaylistParser(
    private val scopeProvider: ScopeProvider,
    private val loader: ThumbnailManifestLoader,
    private val deficiencyService: SourceEventReporter,
    private val hlsManifestParser: AttributesParser,
) {
    suspend fun parse(thumbnailSource: ImageMediaPlaylist): List<AdaptiveThumbnailTrack> =
        withContext(scopeProvider.dispatchers.main) {
            // Each playlist URI, and each playlist's directory, is resolved against this directory
            // of the source's base URI.
            val baseUri = thumbnailSource.baseUri.toUri().getDirectoryUri()
            val requests = thumbnailSource.playlists.map { playlist ->
                val uri = playlist.uri.toUri().resolveRelativeUri(baseUri)
                loadAsync(uri)
            }
            // awaitAll keeps the order of the requests, so zip can pair each result with its
            // playlist by position. A null result means the load failed and was already reported,
            // so mapNotNull leaves that playlist out.
            val results = requests.awaitAll()
            results.zip(thumbnailSource.playlists).mapNotNull { (bytes, playlistInfo) ->
                bytes?.let {
                    val playlistUri = playlistInfo.uri.toUri()
                    // Thumbnails are built from the playlist's directory rather than from the
                    // playlist URI itself, resolved against the source base.
                    val uri = playlistUri.getDirectoryUri().resolveRelativeUri(baseUri)
                    val thumbnails = parseImageMediaPlaylist(uri, playlistInfo.resolution, bytes)
                    when(thumbnails) {
                        is ThumbnailSuccess -> AdaptiveThumbnailTrack(
                            thumbnails = thumbnails.thumbnails,
                            resolution = playlistInfo.resolution
                        )
                        is ThumbnailFailure -> {
                            deficiencyService.reportSourceWarningEvent(thumbnails.warning)
                            null
                        }
                    }
                }
            }
        }

    private suspend fun loadAsync(uri: Uri): Deferred<ByteArray?> = withContext(scopeProvider.dispatchers.main) {
        async {
            // A failed load yields null instead of bytes, and its warning is reported here, so
            // parse only has to skip nulls.
            when (val result = loader.loadManifest(uri.toString())) {
                is ThumbnailLoaderResult.Failure -> {
                    deficiencyService.reportSourceWarningEvent(result.warning)
                    null
                }

                is ThumbnailLoaderResult.Success -> result.data
            }
        }
    }

    private suspend fun parseImageMediaPlaylist(
        baseUri: Uri,
        resolution: Resolution,
        data: ByteArray,
    ): ThumbnailResult = withContext(scopeProvider.dispatchers.default) {
        // The reader is reset over the whole array so that readLine consumes it one line at a time
        // from the start.
        val input = ByteLineReader().apply { reset(data, data.size) }
        val line = input.readLine()
        val header = line?.trim()?.toString()
        // The first line must start with #EXTM3U. Empty data gives a null header and is rejected
        // the same way.
        if (header == null || !header.startsWith("#EXTM3U")) {
            return@withContext ThumbnailFailure(
                SourceEvent.Warning(
                    SourceWarningCode.UnsupportedCodecOrFormat,
                    "Missing playlist header.",
                )
            )
        }
        // Running sum of segment durations, used as each segment's start time. For example, EXTINF
        // durations of 10 and then 5 give start times of 0 and 10.
        var accumulatedDuration = 0.0
        // Holds the tags seen since the last URI line. It is replaced after every segment so that
        // a gap flag, duration or tile never carries over to the next one.
        var segmentData = SegmentData()
        val segments = mutableListOf<Segment>()
        while (true) {
            val line = input.readLine() ?: break
            val trimmed = line.trim().toString()
            if (trimmed.isBlank()) continue
            if (trimmed.startsWith("#EXT-X-PLAYLIST-TYPE")) {
                val playlistType = trimmed.parsePlaylistType()
                // 1 stands for a VOD playlist
                if (playlistType != 1) {
                    // Any other playlist type rejects the whole playlist, and no segments are
                    // returned.
                    return@withContext ThumbnailFailure(
                        SourceEvent.Warning(
                            SourceWarningCode.UnsupportedCodecOrFormat,
                            "Only VOD playlist type is supported.",
                        )
                    )
                }
            } else if (trimmed.startsWith("#EXT-X-GAP")) {
                segmentData.isGap = true
            } else if (trimmed.startsWith("#EXTINF")) {
                // If a segment has several EXTINF lines, the last one wins.
                segmentData.duration = parseDuration(trimmed)
            } else if (trimmed.startsWith("#EXT-X-TILES")) {
                segmentData.tile = hlsManifestParser.parseImageTile(trimmed)
            } else if (!trimmed.startsWith("#")) {
                segments += Segment(
                    startTime = accumulatedDuration,
                    duration = segmentData.duration,
                    isGap = segmentData.isGap,
                    uri = trimmed,
                    tile = segmentData.tile,
                )
                accumulatedDuration += segmentData.duration
                segmentData = SegmentData()
            } else if (trimmed.startsWith("#EXT-X-ENDLIST")) {
                break
            }
        }
        // Each segment becomes one or more thumbnails, in playlist order.
        ThumbnailSuccess(segments.flatMap { it.toThumbnails(resolution, baseUri) })
    }
}
