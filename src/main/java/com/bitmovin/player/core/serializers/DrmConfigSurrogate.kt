/*
 * Serializable surrogate for a DRM config: licenseUrl, httpHeaders and clearKeyConfigEntries are
 * @Transient constructor inputs that are never written, so only the derived widevine, clearkey and
 * isLicenseRenewable values make up the serialized form.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.drm.ClearKeyConfigEntry
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.bitmovin.player.json.serializers.DrmConfigSurrogate")
internal data class DrmConfigSurrogate(
    @Transient private val licenseUrl: String? = null,
    @Transient private val httpHeaders: Map<String, String>? = null,
    @Transient private val clearKeyConfigEntries: List<ClearKeyConfigEntry>? = null,
    val isLicenseRenewable: Boolean? = null,
) {
    // A Widevine config is only derived when no ClearKey entries are given
    val widevine = if (clearKeyConfigEntries == null) {
        // Each map entry becomes one HttpHeader, and a null map gives null headers rather than an
        // empty list.
        val httpHeadersArray = httpHeaders?.map { HttpHeader(name = it.key, value = it.value) }
        DrmConfigContainer(
            licenseUrl = licenseUrl,
            headers = httpHeadersArray
        )
    } else {
        null
    }

    val clearkey: List<@Serializable(with = ClearKeyConfigEntrySerializer::class) ClearKeyConfigEntry>? =
        clearKeyConfigEntries
}
