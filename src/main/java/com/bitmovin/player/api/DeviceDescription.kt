/*
 * Both cases carry one name string; the case chosen tells what kind of name it is.
 */
package com.bitmovin.player.api

/**
 * Names a device, by its model name or by its device name.
 */
sealed class DeviceDescription {
    abstract val name: String

    data class ModelName(override val name: String) : DeviceDescription()

    data class DeviceName(override val name: String) : DeviceDescription()
}
