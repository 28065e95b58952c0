/*
 * Logs a failed resend with its stack trace and does nothing else.
 */
package app.auth.ui

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

val ResendErrorConsumer = Consumer<Throwable> { ex ->
    Log.e("AuthQuick", "resend failed", ex)
}
