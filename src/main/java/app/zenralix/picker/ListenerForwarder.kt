/*
 * Passes each row's MVPD selection straight through to whatever listener MvpdListAdapter currently
 * holds.
 */
package app.zenralix.picker

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider

class ListenerForwarder(
    val adapter: MvpdListAdapter
) : MvpdSelectionListener {

    override fun onMvpdSelected(mvpd: Mvpd, provider: TvProvider) {
        adapter.listener.onMvpdSelected(mvpd, provider)
    }
}
