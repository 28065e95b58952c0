/*
 * Suspending callable that writes a fetch error message to the Android error log.
 */
package sessions

import android.util.Log

class FetchErrorLogger {

    suspend operator fun invoke(error: String) {
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: $error")
    }
}
