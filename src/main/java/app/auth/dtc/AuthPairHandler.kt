/*
 * Routes an authentication pair. A true flag stores the item's authZ token and continues to
 * checkEntitlement with the same callback. A false flag passes the pair and the item straight to
 * the callback.
 */
package app.auth.dtc

import app.live.auth.LiveAuthInterimItem
import app.auth.AuthPurpose

class AuthPairHandler(
    val flow: DtcAuthManager,
    val tracker: AuthPurpose,
    val callback: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit
) : (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit {
    override fun invoke(isAuthPair: Pair<Boolean, String>, mLiveTVAuthItem: LiveAuthInterimItem) {
        if (isAuthPair.first) {
            flow.preferencesProvider.setAuthToken(mLiveTVAuthItem.authZToken)
            flow.checkEntitlement(mLiveTVAuthItem, tracker, callback)
        } else {
            callback(isAuthPair, mLiveTVAuthItem)
        }
    }
}
