package com.bitmovin.player.core.internal

import com.bitmovin.player.core.json.JsonMapper
import kotlinx.serialization.json.Json

/**
 * The JSON forms that the library hands to its web UI.
 */
internal object JsonConverter {
    /**
     * Reads and writes the player's configs, tracks and qualities as the web UI sees them.
     */
    val webUi: Json by lazy { JsonMapper.jsonParser }
}
