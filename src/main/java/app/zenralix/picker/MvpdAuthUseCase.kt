/*
 * Pairs MVPDs with configured TV providers, records the chosen pair, and is refreshable on
 * teardown.
 */
package app.zenralix.picker

import app.ui.Refreshable
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider

interface MvpdAuthUseCase : Refreshable {
    fun filterProviders(mvpdsList: List<Mvpd>): ArrayList<Pair<Mvpd, TvProvider>>
    fun authenticate(mvpd: Mvpd, provider: TvProvider)
}
