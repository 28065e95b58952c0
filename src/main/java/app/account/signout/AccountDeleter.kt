/*
 * Operations the sign-out screen needs: entitlement check, sign-in query, remote account deletion
 * and clearing the local session.
 */
package app.account.signout

import app.api.ApiCall
import app.live.auth.LiveAuthInterimItem
import app.ui.Refreshable

internal interface AccountDeleter : Refreshable {
	fun authorize(item: LiveAuthInterimItem, consumer: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit)
	fun isSignedIn(): Boolean
	fun deleteAccount(userId: String, email: String): ApiCall
	fun clearLocalSession()

	fun unregister()
}
