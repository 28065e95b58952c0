/*
 * Declares what the picker screen asks of its presenter: setup steps, filtering, non-premium
 * navigation and authentication, plus PlaybackListener start and stop.
 */
package app.zenralix.picker

import app.ui.PlaybackListener
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider

interface MvpdPickerContract : PlaybackListener {
    fun setUpPremiumMvpdRecyclerView()
    fun setUpMoreProvidersButton()
    fun setUpBackButton()
    fun filterProviders(mvpdsList: List<Mvpd>): ArrayList<Pair<Mvpd, TvProvider>>?
    fun navigateToNonPremium(mvpdsList: List<Mvpd>)
    fun authenticate(mvpd: Mvpd, provider: TvProvider)
}
