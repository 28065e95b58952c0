/*
 * Host callbacks used to open web pages, report Google success, or request sign-in.
 */
package app.onboarding

import app.ui.PlaybackListener

interface LoginListener : PlaybackListener {

    fun showWebPage(title: String, url: String)

    fun onGoogleLoginSuccess(username: String, newAccount: Boolean)

    fun onSignInRequired()
}
