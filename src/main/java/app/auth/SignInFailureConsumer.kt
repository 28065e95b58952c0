/*
 * Failure path of confirming sign-in: logs the AuthException and resumes the waiting coroutine
 * with false, so the caller treats any error as not signed in.
 */
package app.auth

import android.util.Log

import com.amplifyframework.auth.AuthException
import com.amplifyframework.core.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SignInFailureConsumer(val continuation: Continuation<Boolean>) :
    Consumer<AuthException> {
    override fun accept(error: AuthException) {
        Log.e("AuthQuickstart", "Failed to confirm signin", error)
        continuation.resume(false)
    }
}
