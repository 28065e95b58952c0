/*
 * Logs the error's message and cause, then reports failure to onResult as false plus the message
 * text, with the stored item. A missing message becomes the string "null".
 */
package app.auth.dtc

import android.util.Log
import app.live.auth.LiveAuthInterimItem

class ConcurrencyErrorHandler(
    val onResult: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit,
    val item: LiveAuthInterimItem
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.d(
            "concurrency tag",
            "concurrency exception is thrown in " + e.message + " -- " + e.cause
        )
        val result = Pair(false, e.message.toString())

        onResult(result, item)
    }
}
