/*
 * Receives the MVPD and TV provider paired on a tapped picker row.
 */
package app.zenralix.picker

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider

interface MvpdSelectionListener {
    fun onMvpdSelected(mvpd: Mvpd, provider: TvProvider)
}
