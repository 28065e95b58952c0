/*
 * Refreshable presenter contract: map an Mvpd to a known provider, check or refresh
 * authentication, start sign-in, and fetch a zipcode.
 */
package app.tvprovider.signin

import app.ui.Refreshable
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider

interface TvProviderPresenter: Refreshable {
    fun findProvider(mvpd: Mvpd?): TvProvider?
    fun checkAuthState(isRefresh: Boolean, authListener: AuthListener?)
    fun refreshAuthentication()
    fun requestZipcode(authListener: AuthListener?)
    fun startAuthentication()
}
