/*
 * Outcome of loading thumbnail data: raw bytes on success, or a source warning on failure.
 */
package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.api.event.SourceEvent

internal sealed class ThumbnailLoaderResult {
    data class Success(val data: ByteArray) : ThumbnailLoaderResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Success
            // Compares array contents, because the generated data-class equality would compare
            // array references.
            if (!data.contentEquals(other.data)) return false
            return true
        }

        override fun hashCode(): Int = data.contentHashCode()
    }

    data class Failure(val warning: SourceEvent.Warning) : ThumbnailLoaderResult()
}
