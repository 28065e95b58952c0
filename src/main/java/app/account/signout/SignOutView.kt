/*
 * Screen contract that accepts subscription name, price and renewal text.
 */
package app.account.signout

import app.ui.LoadingView

internal interface SignOutView : LoadingView {

	fun updateSubscriptionInfo(
		subscriptionName: String,
		subscriptionPrice: String,
		subscriptionRenewal: String
	)
}
