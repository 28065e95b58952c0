/*
 * Handles LoginListener callbacks by delegating to collaborators in public nullable fields that
 * the owner assigns after construction. A Google login writes the first run version, email and
 * pre-registration flag to preferences, then asks setupView for the auth options dialog. A sign-in
 * request asks for coarse and fine location and passes the result to a PermissionConsumer. Safe
 * calls turn a missing preferences or setupView into a no-op. navigator, permissions and
 * locationProvider use !! and must be set first.
 */
package app.onboarding

import android.Manifest
import app.schedule.LocationPermissions
import app.schedule.Schedulers
import app.settings.AppPreferences

class SetupPresenter : LoginListener {

    var firstRunListener: LoginView? = null
    var setupView: LoginPrompts? = null
    var navigator: LoginActions? = null

    var preferences: AppPreferences? = null

    var locationProvider: Schedulers? = null

    var permissions: LocationPermissions? = null
    private val disposables = ep.b_2()

    override fun showWebPage(title: String, message: String) {
        // Only message reaches the navigator, as the url to open.
        navigator!!.showMessage(message)
    }

    override fun onGoogleLoginSuccess(email: String?, isPreRegistered: Boolean) {
        // Set the latest first run version
        preferences?.preferences?.edit()?.putString("pref_first_run_version", preferences?.appVersionName)?.apply()
        preferences?.setEmail(email)
        preferences?.setPreviousLogin(isPreRegistered)
        setupView?.showAuthOptionsDialog()
    }

    override fun onSignInRequired() {
        val permissionsToRequest = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)

        // Turn a single trigger emission into the results of the permission request
        val request = qo.c_2(permissions!!.permissionRequester, permissionsToRequest)
                .a(cp.l_2.h(qo.e_2.b))
                ?: throw NullPointerException("source is null")
        // The consumer is given a FirstNameFocusListener that holds this presenter.
        val observer = jp.e_2(PermissionConsumer(0, FirstNameFocusListener(this)), hp.a_2.e)
        request.k(locationProvider!!.io2())
                .i(locationProvider!!.computation())
                .e(observer)
        disposables.a(observer)
    }
}
