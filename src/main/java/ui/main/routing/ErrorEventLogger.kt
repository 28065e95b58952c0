/*
 * Player error callback that writes each error event's code and message to the error log under the
 * MainPresenter tag. The receiver cast runs first, so a receiver that is not a MainPresenter2
 * throws before anything is logged.
 */
package ui.main.routing

import android.util.Log
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.brideria.nesnplayer.ui.main.MainPresenter2

class ErrorEventLogger(private val receiver: Any) : (ErrorEvent) -> Unit {
    override fun invoke(event: ErrorEvent) {
        (receiver as MainPresenter2)
        Log.e("MainPresenter", "An Error occurred (${event.code}): ${event.message}")
    }
}
