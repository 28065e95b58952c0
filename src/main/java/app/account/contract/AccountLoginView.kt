/*
 * Implemented by AccountLoginPresenter, which opens handleSignIn's redirect in the web screen and
 * finishes the hosting activity at the end of onEmailLogin.
 */
package app.account.contract

/**
 * The sign-in tab's presenter as AccountLoginFragment calls it: the analytics event of the
 * screen, what follows a successful email sign-in, and the configured redirect after it.
 */
interface AccountLoginView {
    fun trackAdjustEvent(token: String)

    fun onEmailLogin(email: String)

    /** After a sign-in, the screen that the remote configuration names for signed-in users. */
    fun handleSignIn(redirect: String)
}
