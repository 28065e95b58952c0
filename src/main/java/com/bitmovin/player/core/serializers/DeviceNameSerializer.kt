package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.DeviceDescription
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer

/**
 * This [Serializer] is responsible for serializing [DeviceDescription.DeviceName] objects. I.e. they will be
 * serialized into something like:
 *
 * ```
 * {
 *   "name": "Galaxy Note 42"
 * }
 * ```
 */
@Serializer(forClass = DeviceDescription.DeviceName::class)
internal object DeviceNameSerializer : KSerializer<DeviceDescription.DeviceName>
