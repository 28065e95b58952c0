/*
 * Turns a failed sign-up into a message on the fragment's handler: username-exists posts code 1,
 * invalid-parameter posts code 2, and any other error posts code 10 carrying the exception text;
 * every failure is then logged.
 */
package app.auth.ui

import android.os.Message
import android.util.Log
import com.amplifyframework.auth.AuthException
import io.reactivex.rxjava3.functions.Consumer

class SignUpFailureConsumer2<T : Any>(val fragment: AccountCreateFragment) : Consumer<T> {
    override fun accept(result: T) {
        // A result that is not a Throwable throws ClassCastException.
        val authException = result as Throwable
        when (authException) {
            is AuthException.UsernameExistsException -> {
                fragment.handler.sendEmptyMessage(1)
            }
            is AuthException.InvalidParameterException -> {
                fragment.handler.sendEmptyMessage(2)
            }
            else -> {
                val message = Message()
                message.what = 10
                message.obj = authException.message
                fragment.handler.sendMessage(message)
            }
        }
        Log.e("AuthQuickStart", "Sign up failed", authException)
    }
}
