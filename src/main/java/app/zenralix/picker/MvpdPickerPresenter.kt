/*
 * Forwards picker calls to the attached view, navigator and use case through safe calls, so a
 * missing collaborator turns a call into a no-op. onPlaybackStart asks the view to build itself.
 * onPlaybackStop refreshes and detaches all three, and later calls do nothing until new ones are
 * set.
 */
package app.zenralix.picker

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider

class MvpdPickerPresenter : MvpdPickerContract {

    var view: MvpdPickerView? = null
    var navigator: MvpdListNavigator? = null
    var useCase: MvpdAuthUseCase? = null

    override fun setUpPremiumMvpdRecyclerView() {
        view?.onSetUpPremiumMvpdRecyclerView()
    }

    override fun setUpMoreProvidersButton() {
        view?.onSetUpMoreProvidersButton()
    }

    override fun setUpBackButton() {
        view?.onSetUpBackButton()
    }

    override fun onPlaybackStart() {
        view?.initViews()
    }

    /**
     * Returns null, not an empty list, when no use case is attached.
     */
    override fun filterProviders(mvpdsList: List<Mvpd>) = useCase?.filterProviders(mvpdsList)

    override fun navigateToNonPremium(mvpdsList: List<Mvpd>) {
        navigator?.showNonPremiumList(mvpdsList)
    }

    override fun authenticate(mvpd: Mvpd, provider: TvProvider) {
        useCase?.authenticate(mvpd, provider)
    }

    override fun onPlaybackStop() {
        view = null
        // Each collaborator is refreshed before its reference is cleared; for the navigator,
        // refresh drops its activity.
        useCase?.refresh()
        useCase = null
        navigator?.refresh()
        navigator = null
    }
}
