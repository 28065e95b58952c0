/*
 * Receives presenter results: the auth outcome with its provider, an auth failure, or a zipcode.
 */
package app.tvprovider.signin

import com.adobe.adobepass.accessenabler.models.Mvpd

interface AuthListener {
    fun onAuthResult(mvpd: Mvpd?, isAuthenticated: Boolean)
    fun onAuthError()
    fun onZipcodeReceived(zipcode: String)
}
