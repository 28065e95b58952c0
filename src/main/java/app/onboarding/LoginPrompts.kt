/*
 * Adds a call that shows the auth options dialog to LoadingView.
 */
package app.onboarding

import app.ui.LoadingView

interface LoginPrompts : LoadingView {

    fun showAuthOptionsDialog()
}
