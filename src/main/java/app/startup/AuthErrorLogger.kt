/*
 * Logs each Amplify auth exception it receives at error level under a fixed tag.
 */
package app.startup

import android.util.Log
import com.amplifyframework.auth.AuthException
import com.amplifyframework.core.Consumer

class AuthErrorLogger : Consumer<AuthException> {
    override fun accept(error: AuthException) {
        Log.e("AmplifyQuickstart", error.toString())
    }
}
