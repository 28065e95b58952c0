/*
 * Runs VideoAuth calls for the TV provider screen as RxJava chains that do their work off the main
 * thread and report on the main thread. The auth check, the login flow and sign-out all share
 * compositeDisposable, so starting any one cancels whatever the others still have pending. The IP
 * lookup uses compositeDisposable2 and so runs on its own. cleanUp disposes and nulls both
 * containers, and each method creates its container again before use.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.view

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.extensions.e

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TVProviderInteractor @Inject constructor(): TVProviderContract.Interactor {

    @Inject
    lateinit var videoAuth: VideoAuth

    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    private var compositeDisposable2: CompositeDisposable? = CompositeDisposable()

    override fun cleanUp() {
        compositeDisposable?.clear()
        compositeDisposable = null

        compositeDisposable2?.clear()
        compositeDisposable2 = null

        // A provider chosen without finishing login is cleared on teardown, judged by the flag
        // saved in shared preferences.
        if (!videoAuth.getIsAuthenticatedFromSharePrefs()) {
            videoAuth.setSelectedProvider(null)
        }
    }

    override fun doCheckAuthN(listener: TVProviderContract.InteractorOutput?) {
        // Clearing cancels any earlier auth, login or sign-out request. The container is recreated
        // after cleanUp nulls it, because otherwise the safe-call add would silently drop the new
        // subscription.
        compositeDisposable?.clear()
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        // The check starts after a one-second timer, which runs on the computation scheduler.
        val disposable = Observable.timer(1, TimeUnit.SECONDS)
            .flatMap { videoAuth.checkAuthN() }
            .flatMap {
                // Pairs the authentication flag from checkAuthN with the selected MVPD. Because
                // just(1L) emits once, the zip yields at most one pair.
                videoAuth.getSelectedMVPD()
                    .zipWith(Observable.just(1L),
                    BiFunction<Mvpd, Long, Pair<Boolean, Mvpd>> { mvpd, _ ->
                        Pair(it, mvpd)
                    })
            }
            .flatMap {
                // A false flag becomes an error, and retry(1) resubscribes the whole chain once,
                // timer included. An unauthenticated result is therefore checked again about a
                // second later, and only a second false reaches onError.
                if (it.first) {
                    Observable.just(it)
                } else {
                    Observable.error(RuntimeException("isAuthenticated: false, but MVPD does exist, this normally means\n" +
                            "a) user clicked a mvpd from picker and exiting MVPD picker screen, but waiting for MVPD webview to show.\n" +
                            "b) user close the MVPD webview without login\n" +
                            "Only b) need to call accessEnabler.setSelectedProvider(null)"))
                }
            }
            .retry(1)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                d(message = "isAuthenticated: ${it.first}, MVPD: ${it.second}")
                listener?.onSuccess(it.first, it.second)
            }, {
                e(message = "Error: $it")
                // When the user is unauthenticated, the listener receives the long
                // RuntimeException text as its message.
                listener?.onError(it.message)
            })
        compositeDisposable?.add(disposable)
    }

    override fun doCheckAuthNAndGetMVPDList() {
        compositeDisposable?.clear()
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        // The outcome is only logged; no listener is told whether the flow started.
        val disposable = videoAuth.startAuthNFlow(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                d(message = "Start AuthN flow success")
            }, {
                e(message = "Error: $it")
            })
        compositeDisposable?.add(disposable)
    }

    override fun doSignOutCurrentMVPD() {
        compositeDisposable?.clear()
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        val disposable = videoAuth.logoutMVPD()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                d(message = "Logout MVPD success")
            }, {
                e(message = "Error: $it")
            })
        compositeDisposable?.add(disposable)
    }

    override fun doCheckIp(listener: TVProviderContract.InteractorOutput?) {
        // A separate container means auth requests and the IP lookup never cancel each other.
        compositeDisposable2?.clear()
        if (compositeDisposable2 == null) {
            compositeDisposable2 = CompositeDisposable()
        }
        val disposable = videoAuth.checkIpLocation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Errors are only logged, so the listener hears nothing when the lookup fails.
                listener?.onReceiveZipcode(it)
            }, {
                e(message = "Error: $it")
            })
        compositeDisposable2?.add(disposable)
    }
}
