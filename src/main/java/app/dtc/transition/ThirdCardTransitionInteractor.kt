/*
 * Data contract for the transition screen: look up a schedule by channel name, request play
 * authorization with result and provider-selection callbacks, and read the current provider value.
 */
package app.dtc.transition

import app.ui.Refreshable
import com.brideria.nesnplayer.auth.VideoAuth
import app.auth.AuthPurpose
import app.live.auth.LiveAuthInterimItem
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

interface ThirdCardTransitionInteractor: Refreshable {
    fun getByName(name: String): TvSchedule?
    fun authenticate(
        purpose: AuthPurpose,
        listener: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit,
        mvpdListener: VideoAuth.MvpdSelectionListener
    )

    /**
     * May return null; the presenter turns null into an empty string before building its queue.
     */
    fun getAuthToken(): String?
}
