/*
 * Handles the result of a play authorization for a set of search videos. It first turns off the
 * provider pop-up flag, whatever the outcome. On success it builds a VOD queue from the interim
 * item's playback token, the provider name and the videos, then routes to the player. On failure
 * it shows an error carrying the returned message.
 */
package app.search

import app.live.auth.LiveAuthInterimItem
import app.media.program.VodProgram
import app.media.program.VodProgramQueue
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import events.ConcurrencyEvent

class LoginCallback(val presenter: SearchablePresenter, val videos: List<BrightcoveVideoInfo>) : (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit {

    override fun invoke(pairedTravelAuthToken: Pair<Boolean, String>, mLiveTVAuthInterimItem: LiveAuthInterimItem) {

        presenter.preferencesProvider.setProviderPopUp(false)

        if (pairedTravelAuthToken.first) {
            // user authenticated successfully

            val provider = presenter.interactor.authToken ?: ""

            val queue = VodProgramQueue(mLiveTVAuthInterimItem.playbackToken, mvpdName = provider, programs = VodProgram.VodProgramFactory.toPrograms(videos))

            presenter.router.navigateToPlayer(queue, mLiveTVAuthInterimItem)

        } else {
            // user could not authenticate

            val error = ConcurrencyEvent()
            // The second value of the pair is shown as the error text.
            error.message = pairedTravelAuthToken.second
            presenter.view.showError(error)
        }
    }
}
