package app.playback2

import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdIdSubscriber(
    private val listener: AdInfoListener?
) : up.a_2<AdvertisingIdClient.Info>() {
    override fun d(adInfo: AdvertisingIdClient.Info) {
        listener?.onAdInfo(adInfo)
    }

    /**
     * On error the trace is printed and the listener receives null, which changes nothing stored.
     */
    override fun a(ex: Throwable) {
        ex.printStackTrace()
        listener?.onAdInfo(null)
    }

    /**
     * Completion needs no action; results arrive through d.
     */
    override fun b() = Unit
}
