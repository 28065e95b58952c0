/*
 * Helpers for thumbnail loading: a scope check that stops work after cancellation, a shared logger
 * and a buffered stream reader.
 */
package com.bitmovin.player.core.thumbnail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.ByteArrayOutputStream
import java.io.InputStream

internal object ThumbnailCoroutineUtils {
    /**
     * Logger created under the AssetCache class name.
     */
    private val logger: Logger = LoggerFactory.getLogger(AssetCache::class.java)

    fun <R> CoroutineScope.runInScope(block: () -> R): R {
        return runInScopeChecked(block)
    }

    // Runs the block only while the scope is still active.
    private fun <R> CoroutineScope.runInScopeChecked(block: () -> R): R {
        // ensureActive throws CancellationException when the scope's job is no longer active, so
        // the block never runs then.
        coroutineContext.ensureActive()
        return block()
    }

    fun getLogger(): Logger = logger

    fun InputStream.readBytes(bufferSize: Int = 1024): ByteArray {
        return ByteArrayOutputStream().use { output ->
            val buffer = ByteArray(bufferSize)
            var len: Int
            // read returns -1 at end of stream; each chunk of len bytes is copied, and an empty
            // stream yields an empty array.
            while (read(buffer).also { len = it } != -1) {
                output.write(buffer, 0, len)
            }
            output.toByteArray()
        }
    }
}
