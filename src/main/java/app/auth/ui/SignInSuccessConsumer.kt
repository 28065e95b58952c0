/*
 * Handles a login result. On completion it logs an analytics event, posts SUCCESS to the
 * fragment's handler and, if remote config supplies a redirect, passes it to the presenter.
 */
package app.auth.ui

import android.os.Message
import android.util.Log
import android.view.View
import config.RemoteConfigHolder
import io.reactivex.rxjava3.functions.Consumer
import com.amplifyframework.auth.result.AuthSignInResult

class SignInSuccessConsumer<T : Any>(
        private val owner: AccountLoginFragment,
        private val view: View,
) : Consumer<T> {

    override fun accept(t: T) {
        val result = t as AuthSignInResult
        if (result.isSignInComplete) {
            owner.tracker.braze.logCustomEvent("sign_in_completed")
            // Message() leaves what at 0, so only obj carries the result.
            val successMsg = Message()
            successMsg.obj = AccountLoginFragment.LoginResult.SUCCESS
            owner.handler.sendMessage(successMsg)

            // The redirect is read after the handler message is queued; null means no redirect.
            val redirect = RemoteConfigHolder.signInRedirect()
            if (redirect != null) {
                owner.presenter.handleSignIn(redirect)
            }

            Log.i("AuthQuickStart", "Sign up succeeded: $view")
        } else {
            // An incomplete sign-in only logs; the handler is not notified.
            Log.i("AuthQuickstart", "Sign in not complete")
        }
    }

}
