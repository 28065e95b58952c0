/*
 * JSON form of offline content: plain fields plus callbacks kept as parceled bytes, with version
 * defaulting to 0 when absent.
 */
package com.bitmovin.player.core.r1

import com.bitmovin.player.api.source.SourceConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class OfflineContentSurrogate(
    val version: Int = 0,
    val contentId: String,
    val rootFolder: String,
    @Contextual
    val sourceConfig: SourceConfig,
    val parceledCallbacks: ParceledOfflineContentCallbacks,
)
