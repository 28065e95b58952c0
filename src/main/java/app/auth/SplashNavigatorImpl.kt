/*
 * Starts the onboarding screen from the held splash activity with a slide transition, then
 * finishes the splash activity; reload does nothing.
 */
package app.auth

import android.content.Intent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.onboarding.OnBoardActivity
import com.brideria.nesnplayer.ui.splash.SplashActivity

class SplashNavigatorImpl : SplashNavigator {
    /**
     * Assigned from outside before onSplashComplete runs, which uses it both as the Intent context
     * and to start and close the screen.
     */
    var activity: SplashActivity? = null
    override fun reload() {}
    override fun onSplashComplete() {
        val intent = Intent(activity, OnBoardActivity::class.java)
        activity?.startActivity(intent)
        // Called right after startActivity so the custom enter and exit animations apply to this
        // switch instead of the default transition.
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        activity?.finish()
    }
}
