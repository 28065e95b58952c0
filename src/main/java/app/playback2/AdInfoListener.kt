/*
 * Callback for an advertising-ID lookup, where null means the lookup failed.
 */
package app.playback2

import com.google.android.gms.ads.identifier.AdvertisingIdClient

interface AdInfoListener {
    fun onAdInfo(info: AdvertisingIdClient.Info?)
}
