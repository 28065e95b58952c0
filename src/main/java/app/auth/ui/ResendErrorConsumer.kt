package app.auth.ui

import android.util.Log
import rxfunctions.ResultConsumer

/**
 * Logs a failed resend only; the user is not shown the error.
 */
val ResendErrorConsumer = ResultConsumer<Throwable> { ex ->
    Log.e("AuthQuick", "resend failed", ex)
}
