/*
 * Declares a suspending load of a thumbnail manifest from a URI.
 */
package com.bitmovin.player.core.thumbnail

internal interface ThumbnailManifestLoader {
    suspend fun loadManifest(uri: String): ThumbnailLoaderResult
}
