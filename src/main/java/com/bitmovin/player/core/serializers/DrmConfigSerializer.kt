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
    /**
     * Shares the surrogate's descriptor, so the wire shape is exactly DrmConfigSurrogate's.
     */
    override val descriptor: SerialDescriptor = DrmConfigSurrogate.serializer().descriptor

    @SuppressLint("NewApi")
    override fun deserialize(decoder: Decoder): DrmConfig {
        val surrogate = decoder.decodeSerializableValue(DrmConfigSurrogate.serializer())

        // A non-null clearKeys list selects ClearKey; any other input, including one with no
        // widevine block, becomes a WidevineConfig, whose licenseUrl may then be null.
        return if (surrogate.clearKeys != null) {
            ClearKeyConfig(*surrogate.clearKeys.toTypedArray()).apply {
                // licenseRenewable is only overwritten when present, so an absent value keeps the
                // config's own default.
                surrogate.licenseRenewable?.let { licenseRenewable = it }
            }
        } else {
            WidevineConfig(surrogate.widevine?.licenseUrl).apply {
                // Header entries are folded into a map; when names repeat, the last one wins.
                httpHeaders = surrogate.widevine?.httpHeaders?.associate { it.name to it.value }?.toMutableMap()
                surrogate.licenseRenewable?.let { licenseRenewable = it }
            }
        }
    }

    override fun serialize(encoder: Encoder, value: DrmConfig) {
        // Any DrmConfig that is not ClearKey is encoded through the Widevine-shaped surrogate
        // fields.
        val surrogate = when (value) {
            is ClearKeyConfig -> {
                DrmConfigSurrogate(
                    null,
                    null,
                    clearKeys = value.entries.toList(),
                    licenseRenewable = value.isLicenseRenewable
                )
            }

            else -> {
                DrmConfigSurrogate(
                    value.licenseUrl,
                    value.httpHeaders,
                    licenseRenewable = value.isLicenseRenewable
                )
            }
        }

        encoder.encodeSerializableValue(DrmConfigSurrogate.serializer(), surrogate)
    }
}
