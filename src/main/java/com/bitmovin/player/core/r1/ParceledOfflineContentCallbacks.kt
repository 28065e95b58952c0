package com.bitmovin.player.core.r1

import com.bitmovin.player.util.ParcelUtil
import kotlinx.serialization.Serializable

/**
 * Holds the parceled [OfflineContentCallbacks] as raw bytes.
 */
@Serializable
@JvmInline
internal value class ParceledOfflineContentCallbacks private constructor(
    internal val data: ByteArray
) {
    /**
     * The bytes are only readable again with the matching OfflineContentCallbacks creator, through
     * ParcelUtil.unmarshall.
     */
    companion object {
        /**
         * Parcels the [OfflineContentCallbacks] into the [ParceledOfflineContentCallbacks].
         */
        fun marshall(offlineContentCallbacks: OfflineContentCallbacks) =
            ParceledOfflineContentCallbacks(ParcelUtil.marshall(offlineContentCallbacks))
    }
}
