/*
 * Error callback that logs each throwable at debug level and otherwise ignores it.
 */
package app.landing2

import android.util.Log

class ErrorLogger(
    val receiver: DateFormats
) : (Throwable) -> Unit  {
    override fun invoke(t: Throwable) {
        Log.d("RowDataListFactory", "onError: $t")
    }
}
