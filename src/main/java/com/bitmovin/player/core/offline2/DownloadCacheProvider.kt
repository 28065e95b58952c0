/*
 * Hands out one SimpleCache per download folder, opening a new one only when SimpleCache reports
 * the folder is not locked and otherwise returning the instance already stored for it.
 */
package com.bitmovin.player.core.offline2

import android.content.Context
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.database.StandaloneDatabaseProvider as DatabaseProvider
import java.io.File

internal object DownloadCacheProvider {

    /**
     * Keyed by absolute path so relative and absolute forms of one folder share an entry.
     */
    private val cacheInstances = HashMap<File, SimpleCache>()

    @Synchronized
    fun getOrCreateCache(file: File, context: Context): SimpleCache {
        val isCacheOpen = SimpleCache.isCacheFolderLocked(file)
        if (!isCacheOpen) {
            cacheInstances[file.absoluteFile] = SimpleCache(
                file,
                androidx.media3.datasource.cache.NoOpCacheEvictor(),
                DatabaseProvider(context),
            )
        }

        return cacheInstances[file.absoluteFile]!!
    }
}
