package com.bitmovin.player.core.json

import kotlinx.serialization.json.Json

/**
 * Provides the [Json] instances used by the SDK.
 */
internal object JsonMapper {

    fun getJsonSerializer(): Json = JsonModules.cafSourceModule()

    fun getJsonParser(): Json = JsonModules.sourceModule()

    fun getJsonWriter(): Json = JsonModules.offlineContentModule()
}
