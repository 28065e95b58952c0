/*
 * onEmailLogin records the account in the preferences, the profile helper and Braze. It then asks
 * for fresh session tokens without waiting on them and swaps this activity for the main screen.
 * handleSignIn only adds the web screen on top.
 */
package app.auth.ui

import analytics2.BrazeTracker
import android.content.Intent
import app.account.contract.AccountLoginView
import app.auth.dtc.DtcAuthManager
import app.settings.AppPreferences
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.brideria.nesnplayer.ui.main.web.WebActivity
import com.brideria.nesnplayer.utilities.ElriFenHelper

/**
 * The sign-in tab's presenter: after the account service accepted the typed email and password it
 * records the signed-in account (preferences, profile), fetches the account's session tokens for
 * the subscription service, and opens the main screen, with the favourites set-up on top while the
 * profile has none; a sign-in redirect that the remote configuration names opens in the web
 * screen.
 */
class AccountLoginPresenter(
    private val preferences: AppPreferences,
    private val brazeTracker: BrazeTracker,
    private val dtcAuth: DtcAuthManager,
    private val activity: AccountSignInOrUpActivity
) : AccountLoginView {

    override fun trackAdjustEvent(token: String) {
        Adjust.trackEvent(AdjustEvent(token))
    }

    override fun onEmailLogin(email: String) {
        // apply writes the flag to disk in the background; readers of the same SharedPreferences
        // see it at once.
        preferences.preferences.edit().putBoolean("FLAG_NOT_NEW_ACCOUNT", true).apply()
        preferences.setEmail(email)
        val profile = ElriFenHelper(activity)
        profile.updateUserEmail(email)
        brazeTracker.braze.changeUser(email)
        // Both callbacks do nothing, so nothing below waits for or reacts to the refresh outcome.
        dtcAuth.refreshGuestCredentials({ }, null)

        // No task flags are set here, unlike after sign-up; the finish below removes this activity
        // from the back stack instead.
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        if (!profile.isInitialized()) {
            activity.startActivity(Intent(activity, FavoritesActivity::class.java).putExtra("FLAG_INITIAL_SETUP", true))
            activity.overridePendingTransition(0, 0)
        }
        activity.finish()
    }

    override fun handleSignIn(redirect: String) {
        // The sign-in activity stays open under the web screen, since nothing finishes it here.
        activity.startActivity(Intent(activity, WebActivity::class.java).putExtra("url", redirect))
    }
}
