/*
 * Reports a sign-in result from the account-creation flow to the fragment's handler: message code
 * 3 when complete, or code 10 carrying a text reason otherwise.
 */
package app.auth.ui

import android.os.Message
import android.util.Log
import io.reactivex.rxjava3.functions.Consumer
import com.amplifyframework.auth.result.AuthSignInResult

class SignInResultConsumer<T : Any>(private val owner: AccountCreateFragment) : Consumer<T> {

    override fun accept(t: T) {
        // Casts the item, so the stream must emit AuthSignInResult or this throws
        // ClassCastException.
        val result = t as AuthSignInResult
        if (result.isSignInComplete) {
            owner.handler.sendEmptyMessage(3)
            Log.i("AuthQuickStart", "Sign up succeeded")
        } else {
            val msg = Message()
            msg.what = 10
            msg.obj = "Sign in not complete"
            owner.handler.sendMessage(msg)
            Log.i("AuthQuickstart", "Sign in not complete")
        }
    }

}
