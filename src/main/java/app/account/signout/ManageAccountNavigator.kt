/*
 * Navigates away from the account screen through an activity reference that the caller sets and
 * detach clears. start closes the screen with a back press. stop opens the player in a new task,
 * then relaunches sign-in with its sign-in tab preselected.
 */
package app.account.signout

import android.content.Intent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity

internal class ManageAccountNavigator : Navigator {

    var activity: ManageAccountActivity? = null

    override fun start() {
        activity?.onBackPressed()
    }

    override fun detach() {
        activity = null
    }

    override fun stop() {
        val signIn = Intent(activity, AccountSignInOrUpActivity::class.java).apply {
            putExtra("selectedTab", "SIGN IN")
        }

        activity?.apply {
            startActivity(
                Intent(this, BitmovinPlayerActivity::class.java).apply {
                    // Opens the player in a task of its own, kept out of the recents list.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    putExtra("close_affinity", true)
                }
            )
        }

        // Clearing the task makes sign-in the root and drops the account screens.
        signIn.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        activity?.startActivity(signIn)
        activity?.overridePendingTransition(R.anim.exit_to_right, R.anim.enter_from_left)
    }
}
