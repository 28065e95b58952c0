package com.bitmovin.player.core.offline5

import androidx.media3.exoplayer.scheduler.Requirements
import com.bitmovin.player.api.offline.DeviceStateRequirement

/**
 * Converts a set of [DeviceStateRequirement] to a [Requirements] object representing
 * the corresponding bitmask flags.
 *
 * Each [DeviceStateRequirement] is mapped to a specific bit in the [Requirements] bitmask
 * if they are present in the set. The resulting [Requirements] can be used to check
 * whether certain requirements like network conditions or device state are satisfied.
 *
 * @return A [Requirements] object that represents the combined result
 * of the device state requirements as a bitmask.
 */
internal fun Set<DeviceStateRequirement>.toRequirementFlags(): Requirements {
    // Each requirement ORs in its own bit, so duplicates or order do not change the result. For
    // example, Network plus DeviceCharging gives NETWORK or DEVICE_CHARGING.
    val requirementsFlag = this.fold(0) { acc, requirement ->
        acc or when (requirement) {
            DeviceStateRequirement.Network -> Requirements.NETWORK
            DeviceStateRequirement.NetworkUnmetered -> Requirements.NETWORK_UNMETERED
            DeviceStateRequirement.DeviceIdle -> Requirements.DEVICE_IDLE
            DeviceStateRequirement.DeviceCharging -> Requirements.DEVICE_CHARGING
            DeviceStateRequirement.DeviceStorageNotLow -> Requirements.DEVICE_STORAGE_NOT_LOW
        }
    }
    // An empty set folds to 0, which gives a Requirements with no conditions.
    return Requirements(requirementsFlag)
}
