package com.bitmovin.player.core.json

import kotlinx.serialization.json.Json

/**
 * Provides the [Json] instances used by the SDK.
 */
internal object JsonMapper {

    val jsonSerializer: Json get() = cafSourceModule

    val jsonParser: Json get() = sourceModule

    val jsonWriter: Json get() = offlineContentModule
}
