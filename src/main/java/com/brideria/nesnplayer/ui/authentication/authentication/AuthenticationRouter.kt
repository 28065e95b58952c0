/*
 * Turns navigation requests into activity starts from the injected authentication activity, each
 * with its own transition animation. The main page replaces the whole task and finishes this
 * activity, while the web and favorites screens are started on top of it.
 */
package com.brideria.nesnplayer.ui.authentication.authentication

import android.content.Intent

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.brideria.nesnplayer.ui.main.web.WebActivity

import javax.inject.Inject

class AuthenticationRouter @Inject
constructor() : AuthenticationContract.Router {

    @JvmField
    @Inject
    var activity: AuthenticationActivity? = null

    override fun cleanUp() {

    }

    override fun exit() {

    }

    // NEW_TASK with CLEAR_TASK removes every activity in the current task, so back cannot return
    // to authentication. finish() also ends this one explicitly.
    override fun goMainPage() {
        Intent(activity, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity!!.startActivity(this)
            activity!!.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            activity!!.finish()
        }
    }

    // Only the url goes into the extras, and title is not passed on. When activity is null the
    // safe calls skip the start and the animation.
    override fun goToWebPage(title: String?, url: String?) {
        Intent(activity, WebActivity::class.java).apply {
            putExtra("url", url)
            activity?.startActivity(this)
            activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }
    }

    override fun goToFavorites() {
        Intent(activity, FavoritesActivity::class.java).apply {
            putExtra("FLAG_INITIAL_SETUP", true)
            activity!!.startActivity(this)
            // Passing 0 for both animations opens favorites with no visible transition.
            activity!!.overridePendingTransition(0, 0)
        }
    }

}
