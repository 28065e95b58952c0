/*
 * Receives a play-authorization result and routes to playback on success or shows a concurrency
 * error on failure.
 */
package app.category

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.ui.category.CategoryListPresenter
import events.ConcurrencyEvent
import app.live.auth.LiveAuthInterimItem
import app.media.program.VodProgram
import app.media.program.VodProgramQueue

class AuthResultHandler(val view: CategoryListPresenter, val videoInfos: List<BrightcoveVideoInfo>) : (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit {
    override operator fun invoke(pairedTravelAuthToken: Pair<Boolean, String>, mLiveTVAuthInterimItem: LiveAuthInterimItem) {
        if (pairedTravelAuthToken.first) {
            // Builds the program queue from the auth item's playback token and every video passed
            // in, then hands it to the router.
            view.router.onStateChanged(VodProgramQueue(mLiveTVAuthInterimItem.playbackToken, mvpdName = view.interactor.getTitle() ?: "", programs = VodProgram.VodProgramFactory.toPrograms(videoInfos)), mLiveTVAuthInterimItem)
        } else {
            // The second value of the pair becomes the error message.
            view.view.handleError(ConcurrencyEvent().apply { message = pairedTravelAuthToken.second })
        }

        // Runs on both outcomes, so the provider pop-up flag is cleared either way.
        view.preferencesProvider.setProviderPopUp(false)
    }
}
