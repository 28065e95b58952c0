/*
 * Success path of fetching the auth session: resumes the waiting coroutine with the session's
 * signed-in flag.
 */
package app.auth

import android.util.Log

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.core.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SignInSuccessConsumer internal constructor(
    val continuation: Continuation<Boolean>
) : Consumer<AuthSession> {

    override fun accept(session: AuthSession) {
        // A session delivered here can still be signed out, which gives false.
        val isSignInComplete: Boolean = session.isSignedIn()
        Log.i("AuthQuickstart", "Confirmed signin: $isSignInComplete")
        continuation.resume(isSignInComplete)
    }
}
