package com.bitmovin.player.core.offline5

import com.bitmovin.player.api.deficiency.exception.NoConnectionException
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.offline.options.OfflineContentOptions

/**
 * Interface representing the main operations for controlling the state and manipulation
 * of an offline source.
 */
internal interface OfflineSourceController {
    /**
     * The offline source configuration of the associated offline source.
     */
    val offlineSourceConfig: OfflineSourceConfig

    /**
     * Unlike the other members, this property is typed Unit, so it holds no options value.
     */
    val options: Unit

    /**
     * The total amount of storage, in bytes, used by the offline source.
     */
    val usedStorage: Long

    /**
     * Prepares the offline source
     *
     * @param offlineContentOptions The new offline content options.
     */
    @Throws(NoConnectionException::class)
    fun process(offlineContentOptions: OfflineContentOptions?)

    /**
     * Suspends the downloading or processing of the offline source.
     */
    fun suspend()

    /**
     * Resumes the download or processing of the offline source that was previously suspended.
     */
    fun resume()

    /**
     * Deletes all data of offline source.
     */
    fun deleteAll()

    /**
     * Releases all resources associated with the offline source.
     */
    fun release()
}
