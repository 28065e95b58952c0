/*
 * View contract the presenter drives: show the auth state and provider, set up views, hide both
 * panels, and store a zipcode.
 */
package app.tvprovider.signin

import app.ui.LoadingView
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider

interface TvProviderView : LoadingView {
    fun updateView(isAuthenticated: Boolean,
                   mvpd: Mvpd?,
                   activeProvider: TvProvider?
    )
    fun setupViews()
    fun hideContainers()
    fun submitZipcode(zipcode: String)
}
