/*
 * Adapts DtcAuthManager and AccountApi to AccountDeleter. Authorization, refresh and session
 * clearing go to the auth manager, and deletion goes to the account API. accountApi must be
 * assigned before deleteAccount is called, or the lateinit access throws.
 */
package app.account.signout

import app.api.ApiCall
import app.auth.AuthPurpose
import app.auth.dtc.DtcAuthManager
import app.live.auth.LiveAuthInterimItem
import com.brideria.nesnplayer.ui.main.account.api.AccountApi

internal class AccountDeleterImpl(private val dtcAuth: DtcAuthManager) : AccountDeleter {
	lateinit var accountApi: AccountApi

	override fun authorize(item: LiveAuthInterimItem, consumer: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit) {
		dtcAuth.checkEntitlement(item, AuthPurpose.General.SETTINGS_IMPORT, consumer)
	}

	/**
	 * Reads a static flag on DtcAuthManager, not anything on the injected dtcAuth instance.
	 */
	override fun isSignedIn(): Boolean = DtcAuthManager.isTravelRightsActive()

	override fun deleteAccount(userId: String, email: String): ApiCall =
		accountApi.deleteAccount(AccountApi.DeleteAccountRequest(userId, email))

	override fun clearLocalSession() = dtcAuth.clearSession()

	override fun refresh() = dtcAuth.refreshAuthorization { _, _ -> }

	// Nothing is registered with the account service here, so there is nothing to release.
	override fun unregister() {
	}
}
