/*
 * Start, stop and reload hooks for a presenter's lifecycle.
 */
package app.account.signout

import app.ui.Reloadable

internal interface PresenterLifecycle : Reloadable {
	fun start()
	fun stop()
}
