/*
 * Serializes RemoteControlConfig only; deserialize throws. The output is one flat structure of
 * string elements: an optional receiverStylesheetUrl followed by one element per
 * customReceiverConfig entry, named by that entry's key.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.casting.RemoteControlConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object RemoteControlConfigSerializer : KSerializer<RemoteControlConfig> {

    override val descriptor: SerialDescriptor =
        RemoteControlConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        error("Deserializing RemoteControlConfig not implemented")
    }

    override fun serialize(encoder: Encoder, value: RemoteControlConfig) {
        // The stylesheet URL is written only when it is set and the custom map has no key of the
        // same name. In that case the custom entry wins and the name appears once.
        val includeStyle = value.receiverStylesheetUrl != null && !value.customReceiverConfig.containsKey("receiverStylesheetUrl")
        // Shifts the map entries past the URL element. With a URL and keys a and b, the indices
        // are 0, 1 and 2. Without the URL they are 0 and 1.
        val offset = if (includeStyle) 1 else 0
        // Element names depend on the value, so this descriptor is built for each call
        val innerDescriptor = buildClassSerialDescriptor("RemoteControlConfigSerializer") {
            if (includeStyle) element("receiverStylesheetUrl", String.serializer().descriptor)
            for (key in value.customReceiverConfig.keys) {
                element(key, String.serializer().descriptor)
            }
        }

        val compositeOutput = encoder.beginStructure(descriptor)

        if (includeStyle) {
            compositeOutput.encodeStringElement(innerDescriptor, 0, value.receiverStylesheetUrl.toString())
        }

        // Keys are walked in the same order as when the descriptor was built, so each index
        // matches the element name given to that key.
        for ((index, key) in value.customReceiverConfig.keys.withIndex()) {
            compositeOutput.encodeStringElement(innerDescriptor, index + offset, value.customReceiverConfig[key].toString())
        }

        compositeOutput.endStructure(descriptor)
    }
}
