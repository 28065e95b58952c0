/*
 * Starts live playback from the transition screen. startNesn asks the interactor for play
 * authorization. On success it builds a live program queue and hands it to the router. The
 * provider pop-up preference is set true before the request and set back to false when the
 * callback arrives, whatever the outcome. The injected fields must be filled before startNesn
 * runs.
 */
package app.dtc.transition

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.analytics.AccountSession
import com.brideria.nesnplayer.auth.VideoAuth
import app.auth.ContentAuthPurpose
import app.live.auth.LiveAuthInterimItem
import app.media.program.LiveProgram
import app.media.program.LiveProgramQueue
import app.schedule.TvScheduleService
import app.settings.AppPreferences
import com.adobe.adobepass.accessenabler.models.Mvpd
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThirdCardTransitionPresenter: ThirdCardTransitionPresenterContract, VideoAuth.MvpdSelectionListener {
    @Inject lateinit var router: ThirdCardTransitionRouter
    @Inject lateinit var preferencesProvider: AppPreferences
    @Inject lateinit var activity: FragmentActivity
    @Inject lateinit var interactor: ThirdCardTransitionInteractor
    @Inject lateinit var tvScheduleProvider: TvScheduleService

    /**
     * The screen asks for nothing until the user taps Watch NESN (startNesn).
     */
    override fun onPlaybackStart() {
    }

    /**
     * Nothing is held between calls: the sign-in's callback and the player start end on their own.
     */
    override fun onPlaybackStop() {
    }

    override fun startNesn() {
        // Set before the request so that it covers the whole sign-in; the listener below clears
        // it.
        preferencesProvider.setProviderPopUp(true)
        interactor.authenticate(
            purpose = ContentAuthPurpose(NESN),
            listener = { pairedTravelAuthToken, mLiveTVAuthInterimItem ->
                preferencesProvider.setProviderPopUp(false)
                AccountSession(activity).setZipCode(mLiveTVAuthInterimItem.zipCode)
                if (pairedTravelAuthToken.first) startNesn(mLiveTVAuthInterimItem)
                else Log.e(TAG, "startNesn: ${pairedTravelAuthToken.second}")
            },
            mvpdListener = this
        )
    }


    private fun startNesn(interim: LiveAuthInterimItem) {
        // Looked up on the calling thread, before the coroutine starts.
        val startupChannel = interactor.getByName(NESN)
        CoroutineScope(Dispatchers.Main).launch {
            val playLevelToken = interim.playbackToken
            // A null provider value becomes an empty string in the queue.
            val authProvider = interactor.getAuthToken() ?: ""
            val queue = LiveProgramQueue(NESN, playLevelToken, authProvider).apply {
                populate(tvScheduleProvider, LiveProgram(startupChannel))
            }
            // The interim item's past-due flag becomes the router's DTC error flag, which decides
            // between the failure screen and the player.
            router.navigateToPlayer(queue, interim.isPastDue)
        }
    }

    /**
     * This presenter is passed as the mvpd listener to authenticate, but a selection changes
     * nothing here.
     */
    override fun onMvpdSelected(mvpd: Mvpd) {

    }

    companion object {
        const val TAG = "ThirdCardTransitionPresenter"
        private const val NESN = "NESN"
    }
}
