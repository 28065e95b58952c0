/*
 * Loads the raw bytes of a thumbnail track and wraps them in a success result. The source can be a
 * network URL, an Android asset or a local file, and all work runs on the IO dispatcher. An empty
 * URI, an IOException or a cancellation is returned as a failure carrying a ThumbnailLoadingFailed
 * warning rather than thrown. Stream opening goes through runInScope, and the whole stream is read
 * into memory before returning.
 */
package com.bitmovin.player.core.thumbnail

import android.content.res.AssetManager
import android.net.Uri
import android.webkit.URLUtil
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.media.toUrl
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.FileInputStream
import java.io.IOException
import java.net.URLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import androidx.media3.common.util.Util
import com.bitmovin.player.core.thumbnail.ThumbnailCoroutineUtils.runInScope

internal class AssetCache(
    private val asset: AssetManager,
    private val scopeProvider: ScopeProvider,
) : ThumbnailManifestLoader {
    override suspend fun loadManifest(uri: String): ThumbnailLoaderResult {
        return withContext(scopeProvider.dispatchers.io) {
            when {
                // Checked first so that an empty string fails without any attempt to open a
                // stream.
                uri.isEmpty() -> ThumbnailLoaderResult.Failure(
                    SourceEvent.Warning(SourceWarningCode.ThumbnailLoadingFailed, "Could not load thumbnail track"),
                )
                else -> try {
                    // Schemes are checked in order: network URL, then asset URL, then a local file URI,
                    // which is opened as a file path. Anything else becomes an IOException
                    // failure. The stream is closed by use after all bytes are read.
                    when {
                        // The connection gets a 10 second connect timeout only; no read timeout is
                        // set here.
                        URLUtil.isNetworkUrl(uri) -> runInScope {
                            (FirebasePerfUrlConnection.instrument(uri.toUrl().openConnection()) as URLConnection)
                                .apply { connectTimeout = 10000 }
                                .inputStream
                        }
                        URLUtil.isAssetUrl(uri) -> runInScope { asset.open(uri.removePrefix("file:///android_asset/")) }
                        // Opens the parsed path, falling back to the raw string when the URI has
                        // no path.
                        Util.isLocalFileUri(Uri.parse(uri)) -> runInScope { FileInputStream(Uri.parse(uri).path ?: uri) }
                        else -> throw IOException("Unable to categorize uri scheme")
                    }.use { it.readBytes() }.let { ThumbnailLoaderResult.Success(it) }
                } catch (e: IOException) {
                    ThumbnailCoroutineUtils.getLogger().warn("Could not load thumbnail track", e)
                    ThumbnailLoaderResult.Failure(
                        SourceEvent.Warning(SourceWarningCode.ThumbnailLoadingFailed, "Could not load thumbnail track"),
                    )
                } catch (e: CancellationException) {
                    // Cancellation is caught and turned into a failure result rather than
                    // rethrown, so callers receive a warning value.
                    ThumbnailCoroutineUtils.getLogger().error("Thumbnails download has been cancelled", e)
                    ThumbnailLoaderResult.Failure(
                        SourceEvent.Warning(
                            SourceWarningCode.ThumbnailLoadingFailed,
                            "Thumbnails download has been cancelled",
                        ),
                    )
                }
            }
        }
    }
}
