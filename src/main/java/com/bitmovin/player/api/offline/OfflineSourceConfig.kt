package com.bitmovin.player.api.offline

import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import java.io.File

/**
 * A source that plays from downloaded data: its [cacheDirectory], the file of its track states,
 * the key set id of its offline license ([drmId]) and whether it may only play offline.
 */
class OfflineSourceConfig(
    url: String,
    type: SourceType,
    val drmId: ByteArray?,
    val cacheDirectory: File,
    val trackStateFile: File?,
    val isRestrictToOffline: Boolean = true,
    val resourceIdentifierCallback: ResourceIdentifierCallback? = null,
) : SourceConfig(url, type)
