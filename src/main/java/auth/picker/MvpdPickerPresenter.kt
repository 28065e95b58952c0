/*
 * Presenter contract for the provider picker: playback callbacks, provider loading and
 * authenticating a chosen provider.
 */
package auth.picker

import app.ui.PlaybackListener
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider

interface MvpdPickerPresenter : PlaybackListener {
    fun authenticate(mvpd: Mvpd?, provider: TvProvider?)

    fun loadProviders(mvpds: List<Mvpd>)
}
