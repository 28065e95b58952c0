/*
 * Connects an Rx stream of advertising-ID results to an optional AdInfoListener. Each emitted
 * value is forwarded, and a stream error becomes a null callback after its stack trace is printed.
 */
package app.playback2

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.rxjava3.observers.DisposableObserver

class AdIdSubscriber(
    private val listener: AdInfoListener?
) : DisposableObserver<AdvertisingIdClient.Info>() {
    override fun onNext(adInfo: AdvertisingIdClient.Info) {
        listener?.onAdInfo(adInfo)
    }

    override fun onError(ex: Throwable) {
        ex.printStackTrace()
        listener?.onAdInfo(null)
    }

    /**
     * Completion needs no action; results arrive through onNext.
     */
    override fun onComplete() = Unit
}
