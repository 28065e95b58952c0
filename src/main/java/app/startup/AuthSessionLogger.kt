/*
 * Logs each Amplify auth session it receives at info level under a fixed tag.
 */
package app.startup

import android.util.Log
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.core.Consumer

class AuthSessionLogger : Consumer<AuthSession> {
    override fun accept(session: AuthSession) {
        Log.i("AmplifyQuickstart", session.toString())
    }
}
