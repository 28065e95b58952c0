/*
 * On a successful sign-up, logs the result and registers the account-created tracking event when
 * remote config provides one. It then stores the credentials and a not-new-account preference flag
 * on the fragment, and posts code 0 to its handler.
 */
package app.auth.ui

import android.util.Log
import com.amplifyframework.auth.result.AuthSignUpResult
import config.RemoteConfigHolder
import io.reactivex.rxjava3.functions.Consumer

class SignUpSuccessConsumer<T : Any>(
    val fragment: AccountCreateFragment,
    val email: String,
    val password: String,
) : Consumer<T> {
    override fun accept(result: T) {
        val signUpResult = result as AuthSignUpResult
        Log.i("AuthQuickStart", "Sign up succeeded: $signUpResult")

        RemoteConfigHolder.remoteApi?.adjustApiTokenConfig?.event_account_created?.let {
            fragment.presenter.interactor?.adjustEventRegister(it)
        }

        fragment.email = email
        fragment.password = password
        fragment.preferencesProvider.preferences.edit().putBoolean(
            "FLAG_NOT_NEW_ACCOUNT", true
        ).apply()
        // Posted last, after the credentials are set.
        fragment.handler.sendEmptyMessage(0)
    }
}
