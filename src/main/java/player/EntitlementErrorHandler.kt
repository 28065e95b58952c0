/*
 * Error callback of the archived-part entitlement request. It only writes a debug log line with
 * the error message and whether a stream model is already set.
 */
package player

import android.util.Log
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

/**
 * A failed entitlement request for an archived part is logged; the stream that plays stays.
 */
class EntitlementErrorHandler(private val presenter: BitmovinPlayerPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.d("BitmovinPlayerPresenter", "entitlement failed: ${error.message} -- ${presenter.streamModel != null}")
    }
}
