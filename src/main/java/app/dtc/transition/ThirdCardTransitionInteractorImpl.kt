/*
 * Implements the interactor by forwarding every call to one of two collaborators. Schedule lookups
 * go to the TV schedule service, which also backs the whole TvScheduleService interface through
 * delegation. Authorization and provider lookups go to the DTC auth manager.
 */
package app.dtc.transition

import app.auth.dtc.DtcAuthManager
import com.brideria.nesnplayer.auth.VideoAuth
import app.auth.AuthPurpose
import app.live.auth.LiveAuthInterimItem
import app.schedule.TvScheduleService
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

class ThirdCardTransitionInteractorImpl(
    private val dtcAuth: DtcAuthManager,
    private val tvProvider: TvScheduleService
): ThirdCardTransitionInteractor, TvScheduleService by tvProvider {
    override fun getByName(name: String): TvSchedule? {
        return tvProvider.getByName(name)
    }

    /**
     * Holds nothing of its own to refresh: the DTC sign-in and the schedule keep their own state.
     */
    override fun refresh() {
    }

    override fun authenticate(
        purpose: AuthPurpose,
        listener: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit,
        mvpdListener: VideoAuth.MvpdSelectionListener
    ) {
        // The callbacks are passed on unchanged, so the manager calls the presenter's listener
        // directly.
        dtcAuth.requestPlayAuthorization(purpose, listener, mvpdListener)
    }

    override fun getAuthToken(): String? {
        // Returns the manager's provider name, which the presenter puts into the program queue.
        return dtcAuth.getProviderName()
    }
}
