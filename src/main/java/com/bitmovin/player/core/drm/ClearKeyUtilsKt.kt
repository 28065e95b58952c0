/*
 * Bridges ClearKey JSON and the key configuration. It reads the first key ID from a key request
 * body and builds the key-set JSON that ClearKeyMediaDrmProvider returns as a license.
 */
package com.bitmovin.player.core.drm

import androidx.media3.exoplayer.drm.ExoMediaDrm
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.core.json.JsonMapper
import com.bitmovin.player.core.media.toJwk
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal fun ExoMediaDrm.KeyRequest.extractKid(): String = data.parseKid()

/**
 * Decodes the bytes as a string and parses them as JSON. Returns an empty string when the top
 * level is not an object or has no kids key.
 */
private fun ByteArray.parseKid(): String {
    val json = this.decodeToString()
    val jsonElement = JsonMapper.jsonSerializer.decodeFromString<JsonElement>(json)
    if (jsonElement is JsonObject) {
        if (jsonElement.containsKey("kids")) {
            // Takes only the first ID. A kids value that is not an array, or an empty array,
            // throws instead of falling through to the empty result.
            return (jsonElement["kids"] as JsonArray)[0].jsonPrimitive.content
        }
    }

    return ""
}

/**
 * Produces {"type":"temporary","keys":[...]} with one JWK per entry, in entry order, and passes
 * the placeholder to every toJwk call.
 */
internal fun ClearKeyConfig.toJson(missingKidPlaceholder: String) = buildJsonObject {
    put("type", "temporary")
    put("keys", buildJsonArray {
        entries.map { it.toJwk(missingKidPlaceholder) }.forEach { add(it) }
    })
}
