/*
 * Coordinates the provider picker. Starting playback binds the view and builds its list, which
 * asks the interactor to filter providers and feeds each result back through onProviderItem into
 * the view. Choosing a provider authenticates and finishes the navigator. Stopping refreshes and
 * drops all three collaborators, after which every call is a no-op.
 */
package auth.picker

import app.lanvitro.MoreProvidersItem
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider
import com.brideria.nesnplayer.ui.main.MainNavigator

class MvpdPickerController : MvpdPickerPresenter,
    ProviderListCallback,
    MainNavigator.BackHandler {
    var view: PickerView? = null
    var interactor: ProviderAuthInteractor? = null
    var navigator: PickerNavigator? = null
    override fun onPlaybackStart() {
        view?.run {
            bindViews()
            setupRecyclerView()
        }
    }

    override fun authenticate(mvpd: Mvpd?, provider: TvProvider?) {
        interactor?.authenticate(mvpd, provider)
        navigator?.finishWithResult()
    }

    override fun onPlaybackStop() {
        view = null
        interactor?.refresh()
        interactor = null
        navigator?.refresh()
        navigator = null
    }

    override fun onProviderItem(item: MoreProvidersItem) {
        view?.addProvider(item)
    }

    override fun handleBack() {
        navigator?.navigateBack()
    }

    override fun loadProviders(mvpds: List<Mvpd>) {
        interactor?.filterProviders(mvpds, this)
    }
}
