/*
 * Builds a JSON Web Key of type oct from a ClearKey config entry, turning the hex key and optional
 * hex key ID into unpadded URL-safe Base64 through the hex helpers.
 */
package com.bitmovin.player.core.media

import com.bitmovin.player.api.drm.ClearKeyConfigEntry
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal fun ClearKeyConfigEntry.getKeyBase64(): String {
    val hexKey = padHex(key)
    val key = hexToBytes(hexKey)
    return key.toBase64()
}

internal fun ClearKeyConfigEntry.getKidBase64(): String? {
    return kid?.let {
        val hexKid = padHex(it)
        val kidBytes = hexToBytes(hexKid)
        return@let kidBytes.toBase64()
    }
}

internal fun ClearKeyConfigEntry.toJwk(missingKidPlaceholder: String): JsonObject {
    // Without a kid, the caller's placeholder goes in as given, not hex-decoded.
    val kid: String = this.getKidBase64() ?: missingKidPlaceholder
    return buildJsonObject {
        put("kty", "oct")
        put("kid", kid)
        put("k", getKeyBase64())
    }
}
