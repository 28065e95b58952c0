/*
 * The login screen contract, adding message display and showing or hiding loading to Reloadable.
 */
package app.onboarding

import app.ui.Reloadable

interface LoginActions : Reloadable {

    fun showMessage(message: String)

    fun showLoading()

    fun hideLoading()
}
