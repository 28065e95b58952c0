/*
 * Mirrors AccountLoginPresenter.onEmailLogin's hand-off to the main screen, except that it clears
 * the task first and writes nothing to the preferences.
 */
package app.account.contract

import android.content.Intent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.brideria.nesnplayer.utilities.ElriFenHelper

/**
 * Runs once the new account's session tokens were fetched after sign-up: names the user in Braze
 * and the profile, then opens the main screen as a new task, with the favourites set-up on top
 * while the profile has none.
 */
class CreateAccountCallback(
    val presenter: AccountCreatePresenter,
    val firstName: String,
    val email: String,
    val enrollNewsletter: Boolean
) : (Boolean) -> Unit {

    override fun invoke(refreshed: Boolean) {
        val activity = presenter.activity
        // changeUser comes first because Braze applies attributes to the current user; attributes
        // set before it would land on the previous user.
        presenter.brazeTracker.braze.changeUser(email)
        presenter.brazeTracker.setEmail(email)
        presenter.brazeTracker.setFirstName(firstName)
        presenter.brazeTracker.setCustomBooleanAttribute("newsletter", enrollNewsletter)
        val profile = ElriFenHelper(activity)
        profile.updateUserEmail(email)

        val intent = Intent(activity, MainActivity::class.java)
        intent.data = activity.intent?.data
        // CLEAR_TASK together with NEW_TASK empties the task, so pressing back from the main
        // screen cannot return to sign-up.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // The favourites set-up is started after the main screen so that it sits on top of it; the
        // zero transition avoids a second animation.
        if (!profile.isInitialized()) {
            activity.startActivity(Intent(activity, FavoritesActivity::class.java).putExtra("FLAG_INITIAL_SETUP", true))
            activity.overridePendingTransition(0, 0)
        }
        activity.finish()
    }
}
