/*
 * Refreshable contract: authenticate a chosen provider pair and filter a raw Mvpd list, reporting
 * results through an optional callback.
 */
package auth.picker

import app.ui.Refreshable
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider

interface ProviderAuthInteractor : Refreshable {
    fun authenticate(mvpd: Mvpd?, provider: TvProvider?)

    fun filterProviders(mvpds: List<Mvpd>, callback: ProviderListCallback?)
}
