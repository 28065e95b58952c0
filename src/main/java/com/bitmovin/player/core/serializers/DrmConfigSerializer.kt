/*
 * Maps DrmConfig to and from DrmConfigSurrogate so the player's DRM types can pass through
 * kotlinx.serialization in the surrogate's shape. Decoding builds a ClearKeyConfig when clearkey
 * entries are present and a WidevineConfig otherwise. Encoding does the reverse, writing any
 * config that is not ClearKey through its license URL and HTTP headers.
 */
package com.bitmovin.player.core.serializers

import android.annotation.SuppressLint
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("unused")
internal object DrmConfigSerializer : KSerializer<DrmConfig> {
    override val descriptor: SerialDescriptor = DrmConfigSurrogate.serializer().descriptor

    @SuppressLint("NewApi")
    override fun deserialize(decoder: Decoder): DrmConfig {
        val surrogate = decoder.decodeSerializableValue(DrmConfigSurrogate.serializer())

        // A clearkey list wins over any widevine data, even when the list is empty, and then
        // yields a ClearKeyConfig with no entries.
        return if (surrogate.clearkey != null) {
            ClearKeyConfig(*surrogate.clearkey.toTypedArray()).apply {
                // Sets the flag only when it was present, so the config keeps its own default
                // otherwise.
                surrogate.isLicenseRenewable?.let { isLicenseRenewable = it }
            }
        } else {
            WidevineConfig(surrogate.widevine?.licenseUrl).apply {
                // Null header names or values become empty strings, and associate keeps the last
                // value for a duplicate name; a missing widevine block leaves httpHeaders null.
                httpHeaders = surrogate.widevine?.headers?.associate { it.name.orEmpty() to it.value.orEmpty() }?.toMutableMap()
                surrogate.isLicenseRenewable?.let { isLicenseRenewable = it }
            }
        }
    }

    override fun serialize(encoder: Encoder, value: DrmConfig) {
        val surrogate = when (value) {
            is ClearKeyConfig -> {
                DrmConfigSurrogate(
                    null,
                    null,
                    clearKeyConfigEntries = value.entries.toList(),
                    isLicenseRenewable = value.isLicenseRenewable
                )
            }

            else -> {
                DrmConfigSurrogate(
                    value.licenseUrl,
                    value.httpHeaders,
                    isLicenseRenewable = value.isLicenseRenewable
                )
            }
        }

        encoder.encodeSerializableValue(DrmConfigSurrogate.serializer(), surrogate)
    }
}
