/*
 * Logs a failed or timed-out PositionStack request and reports it to the callback as a null zip.
 */
package app.playback2

import android.util.Log

internal class PositionStackErrorHandler(private val callback: (String?) -> Unit): ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        Log.e("LocationServiceProvider", "getPositionStack: ${throwable.message}")

        val zipCode: String? = null

        callback.invoke(zipCode)
    }
}
