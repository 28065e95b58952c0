/*
 * Handles the result of a play-authorization request. It first turns off the provider pop-up
 * preference. Then it either starts playback of the chosen video with its list, or shows a
 * ConcurrencyEvent on the category view.
 */
package app.landing2

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import events.ConcurrencyEvent
import app.live.auth.LiveAuthInterimItem

class TravelAuthCallback(
    private val owner: LandingPresenter,
    private val info: BrightcoveVideoInfo,
    private val videoInfos: List<BrightcoveVideoInfo>
) : (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit {

    override fun invoke(pairedTravelAuthToken: Pair<Boolean, String>, mLiveTVAuthInterimItem: LiveAuthInterimItem) {
        owner.preferencesProvider.run {
            setProviderPopUp(false)
        }

        // The first value is the success flag. On failure, the second value becomes the error
        // message, and nothing is shown if there is no category view.
        if (pairedTravelAuthToken.first) {
            owner.startPlayback(info, videoInfos, mLiveTVAuthInterimItem)
        } else {
            owner.getCategoryView()?.let { categoryView ->
                categoryView.showError(
                    ConcurrencyEvent().apply {
                        message = pairedTravelAuthToken.second
                    }
                )
            }
        }
    }
}
