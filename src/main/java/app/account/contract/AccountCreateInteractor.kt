/*
 * A thin pass-through: both tracking methods send the same Adjust event built from the token, and
 * logoutUser only hands its two callbacks to the DTC manager's guest-credential refresh.
 */
package app.account.contract

import app.auth.dtc.DtcAuthManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/**
 * The create-account tab's work outside the screen: Adjust events and, after the new account has
 * signed in, the refresh of its session tokens (logoutUser runs when the session has expired).
 */
class AccountCreateInteractor(private val dtcAuth: DtcAuthManager) {

    fun logoutUser(logoutUser: () -> Unit, onCredentialsRefreshed: (Boolean) -> Unit) {
        // The callbacks keep their order; which one runs is decided inside
        // refreshGuestCredentials.
        dtcAuth.refreshGuestCredentials(logoutUser, onCredentialsRefreshed)
    }

    fun trackEvent(token: String) {
        Adjust.trackEvent(AdjustEvent(token))
    }

    fun adjustEventRegister(token: String) {
        Adjust.trackEvent(AdjustEvent(token))
    }
}
