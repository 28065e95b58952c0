/*
 * Maps a login failure to a LoginResult or message text, posts it to AccountLoginFragment's
 * handler and logs the error.
 */
package app.auth.ui

import android.os.Message
import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amplifyframework.auth.AuthException

class SignUpErrorConsumer<T : Any>(private val owner: AccountLoginFragment) : Consumer<T> {

    override fun accept(t: T) {
        val error = t as Throwable
        val msg = Message()

        // The cause is checked first, so an error wrapping NotAuthorizedException becomes
        // NO_ACCOUNT even if it is also a UserNotConfirmedException.
        if (error.cause is NotAuthorizedException) {
            msg.obj = AccountLoginFragment.LoginResult.NO_ACCOUNT
        } else if (error is AuthException.UserNotConfirmedException) {
            msg.obj = AccountLoginFragment.LoginResult.NOT_CONFIRM
        } else {
            // Any other error passes its message, which may be null; what stays 0 in every branch.
            msg.obj = error.message
        }

        owner.handler.sendMessage(msg)
        Log.e("AuthQuickStart", "Sign up failed", error)
    }

}
