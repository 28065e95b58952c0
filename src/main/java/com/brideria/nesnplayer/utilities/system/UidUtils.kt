/*
 * Reads the device's secure Android ID synchronously and fetches the advertising-id info
 * asynchronously. getAdvertisingId runs the blocking AdvertisingIdClient call on a new thread
 * through RxJava and delivers the result on the Android main thread. Every failure is reduced to a
 * null callback, so each call gives the listener either one info object or one null.
 */
package com.brideria.nesnplayer.utilities.system

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.brideria.nesnplayer.extensions.e
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.io.IOException

object UidUtils {
    fun getSecureAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getAdvertisingId(context: Context, listener: GetAdvertisingIdListener?) {
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
            Observable.create { emitter: ObservableEmitter<AdvertisingIdClient.Info> ->
                try {
                    // This call blocks, which is why the observable is subscribed on a background
                    // thread. The application context is passed instead of the caller's context.
                    emitter.onNext(AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext))
                    emitter.onComplete()
                } catch (e: IOException) {
                    emitter.onError(e)
                } catch (e: GooglePlayServicesNotAvailableException) {
                    // Only this failure is also logged through e before it is forwarded.
                    e(message = "Google Play services is not available")
                    emitter.onError(e)
                } catch (e: GooglePlayServicesRepairableException) {
                    emitter.onError(e)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<AdvertisingIdClient.Info>() {
                    override fun onNext(adInfo: AdvertisingIdClient.Info) {
                        listener?.onAdvertisingIdInfo(adInfo)
                    }

                    // Any error, including each one caught above, reaches the listener as null
                    // after its stack trace is printed.
                    override fun onError(ex: Throwable) {
                        ex.printStackTrace()
                        listener?.onAdvertisingIdInfo(null)
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * Receives the info, or null when the lookup failed. It is invoked on the main thread.
     */
    interface GetAdvertisingIdListener {
        fun onAdvertisingIdInfo(adInfo: AdvertisingIdClient.Info?)
    }
}
