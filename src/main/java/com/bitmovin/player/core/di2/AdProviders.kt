/*
 * Holds nullable slots for an advertising service and a volume synchronizer, both vals set to
 * null.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.core.advertising.AdvertisingService
import com.bitmovin.player.core.advertising.VolumeSynchronizer

internal class AdProviders {
    val advertisingService: AdvertisingService? = null

    val volumeSynchronizer: VolumeSynchronizer? = null
}
