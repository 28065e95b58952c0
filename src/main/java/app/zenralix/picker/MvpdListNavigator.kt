/*
 * Declares opening the non-premium list; refresh comes from Refreshable.
 */
package app.zenralix.picker

import app.ui.Refreshable
import com.adobe.adobepass.accessenabler.models.Mvpd

interface MvpdListNavigator : Refreshable {
    fun showNonPremiumList(mvpdsList: List<Mvpd>)
}
