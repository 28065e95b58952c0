/*
 * Posts a sign-up failure to AccountCreateFragment's handler and logs it: code 4 for an
 * unconfirmed user, otherwise code 10 with the error message.
 */
package app.auth.ui

import android.os.Message
import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import com.amplifyframework.auth.AuthException

class SignUpFailureConsumer<T : Any>(private val owner: AccountCreateFragment) : Consumer<T> {

    override fun accept(t: T) {
        // The cast requires the stream to deliver a Throwable.
        val error = t as Throwable
        if (error is AuthException.UserNotConfirmedException) {
            owner.handler.sendEmptyMessage(4)
        } else {
            val msg = Message()
            msg.what = 10
            msg.obj = error.message
            owner.handler.sendMessage(msg)
        }

        Log.e("AuthQuickStart", "Sign up failed", error)
    }

}
