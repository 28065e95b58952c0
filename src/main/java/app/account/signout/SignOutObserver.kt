/*
 * Completion is logged at info level and failure at error level with its throwable, both under one
 * tag. onSubscribe keeps no Disposable, so nothing here can dispose the sign-out.
 */
package app.account.signout

import android.util.Log
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Observes the account service's sign-out that the sign-out row starts; the screen has already
 * finished by then, so the outcome is only logged.
 */
class SignOutObserver : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        Log.i("AuthQuickstart", "Signed out successfully")
    }

    override fun onError(e: Throwable) {
        Log.e("AuthQuickstart", "Sign out failed", e)
    }
}
