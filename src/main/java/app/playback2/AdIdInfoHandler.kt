package app.playback2

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.internal.cast.k2_2

class AdIdInfoHandler : AdInfoListener {
    /**
     * Null info leaves the stored values unchanged.
     */
    override fun onAdInfo(info: AdvertisingIdClient.Info?) {
        info?.let {
            val isLAT = it.isLimitAdTrackingEnabled()
            val idIsNullOrBlank = it.id.isNullOrBlank()
            // Limited tracking or a missing/blank ID both store the "optout" marker and set the
            // flag true.
            if (isLAT || idIsNullOrBlank) {
                k2_2.k = true
                k2_2.j = "optout"
            } else {
                k2_2.k = false
                k2_2.j = it.id.toString()
            }
            it.isLimitAdTrackingEnabled()
        }
    }
}
