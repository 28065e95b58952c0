/*
 * Holds process-wide device identifiers with fallback defaults, filled in by assignSystemIds. The
 * advertising lookup completes later on the main thread, so DEVICE_ID is set first and the other
 * two keep their defaults until the callback runs.
 */
package com.brideria.nesnplayer.utilities.system

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object NESNSystemUtils {

    var ADVERTISING_ID = "optout"

    var IAB_STRING = "1---"

    var PLAY_SERVICES_AVAILABLE = false

    var DEVICE_ID = ""

    fun assignSystemIds(context: Context) {
        UidUtils.getAdvertisingId(context, object : UidUtils.GetAdvertisingIdListener {
            override fun onAdvertisingIdInfo(adInfo: AdvertisingIdClient.Info?) {
                // A null info means the lookup failed, and both defaults stay.
                if (adInfo != null) {
                    // The id is kept only when tracking is allowed and the id is non-blank.
                    if (!adInfo.isLimitAdTrackingEnabled && !adInfo.id.isNullOrBlank()) {
                        ADVERTISING_ID = adInfo.id!!
                    }
                    // Third character carries the opt-out flag from limit-ad-tracking
                    IAB_STRING = "1N${if (adInfo.isLimitAdTrackingEnabled) "Y" else "N"}-"
                }
            }
        })
        DEVICE_ID = UidUtils.getSecureAndroidId(context)
    }
}
