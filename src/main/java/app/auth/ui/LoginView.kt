/*
 * Login screen contract: loading, errors, clearing the password field, navigation, sign-up and a
 * readiness check.
 */
package app.auth.ui

import app.ui.PlaybackListener

interface LoginView : PlaybackListener {
    fun showLoading(); fun hideLoading()
    fun showError(msg: String)
    fun showEmailError()
    fun clearPasswordField()
    fun navigateToHome()
    fun showSignUp()
    fun isReady(): Boolean
}
