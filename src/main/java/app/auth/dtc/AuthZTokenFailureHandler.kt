/*
 * Logs the failure and maps any Throwable to an empty token string.
 */
package app.auth.dtc

import android.util.Log

object AuthZTokenFailureHandler : (Throwable) -> String {
    override fun invoke(e: Throwable): String {
        Log.e("VideoAuth", "getAuthZToken: Failed to get authorization")
        return ""
    }
}
