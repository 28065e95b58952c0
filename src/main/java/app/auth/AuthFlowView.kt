/*
 * Callbacks a screen implements to follow the auth flow: start, finish, deep links, error codes
 * and retries.
 */
package app.auth

import android.net.Uri

import app.ui.LoadingView

interface AuthFlowView : LoadingView {

    fun onAuthStarted()

    fun isPendingAuth(): Boolean

    fun onAuthFinished()

    fun onDeepLinkReceived(url: Uri, email: String)

    fun onErrorCode(errorCode: Int)

    fun onRetry()
}
