package app.zenralix.picker

import app.ui.Reloadable
import com.adobe.adobepass.accessenabler.models.Mvpd

interface MvpdListNavigator : Reloadable {
    /**
     * Does nothing when no activity is attached.
     */
    fun showNonPremiumList(mvpdsList: List<Mvpd>)
}
