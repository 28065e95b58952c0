package com.bitmovin.player.core.offline

import com.bitmovin.player.api.offline.OfflineSourceConfig
import java.io.File

/**
 * Gets the track state file of an [OfflineSourceConfig].
 */
internal object OfflineSourceConfigKt {

    /**
     * Inside the extension, this.trackStateFile resolves to the member property, because a member
     * wins over an extension.
     */
    @JvmStatic
    val OfflineSourceConfig.trackStateFile: File? get() = this.trackStateFile
}
