package app.account.signout

import app.ui.PlaybackListener

/**
 * Presenter behind the sign-out screen; playback callbacks come from PlaybackListener.
 */
internal interface SignOutPresenter : PlaybackListener {
	fun hasActiveEntitlement(): Boolean
	suspend fun confirmDeletion(): Boolean
	fun release()
	fun refresh()
}
