/*
 * Lets a screen show or hide progress and display ConcurrencyEvent errors.
 */
package app.ui

import events.ConcurrencyEvent

interface LoadingView {
	fun showProgress()
	fun hideProgress()
	fun showError(event: ConcurrencyEvent)
}
