/*
 * Stores the advertising-ID result in the shared AdTrackingState. Limited tracking or a blank ID
 * stores the "optout" marker, and any other ID is stored as given.
 */
package app.playback2

import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdIdInfoHandler : AdInfoListener {
    override fun onAdInfo(info: AdvertisingIdClient.Info?) {
        // A null info, which AdIdSubscriber sends after a stream error, leaves the earlier state
        // unchanged.
        info?.let {
            val isLAT = it.isLimitAdTrackingEnabled()
            val idIsNullOrBlank = it.id.isNullOrBlank()
            if (isLAT || idIsNullOrBlank) {
                AdTrackingState.limitAdTracking = true
                AdTrackingState.adId = "optout"
            } else {
                AdTrackingState.limitAdTracking = false
                AdTrackingState.adId = it.id.toString()
            }
            it.isLimitAdTrackingEnabled()
        }
    }
}
