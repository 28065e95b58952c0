/*
 * Opens the screens the splash presenter chooses. Each route starts the target activity from the
 * injected SplashActivity, plays a fade transition and finishes the splash so Back does not return
 * to it; exit only finishes it.
 */
package com.brideria.nesnplayer.ui.splash.splash

import android.content.Intent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.onboarding.OnBoardActivity
import com.brideria.nesnplayer.ui.splash.SplashActivity
import javax.inject.Inject

@FragmentScope
class SplashRouter @Inject constructor() : SplashContract.Router {

    /**
     * Must be injected before any route runs, since each method dereferences it with !!.
     */
    @JvmField
    @Inject
    var activity: SplashActivity? = null

    override fun goMainPage() {
        val intent = Intent(activity, MainActivity::class.java)
        activity!!.startActivity(intent)
        // This call must come right after startActivity for the fade to apply to that launch.
        activity!!.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        activity!!.finish()
    }

    override fun goToOnBoardingPage() {
        val intent = Intent(activity, OnBoardActivity::class.java)
        activity!!.startActivity(intent)
        activity!!.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        activity!!.finish()
    }

    override fun gotoAuthenticationPage() {
        val intent = Intent(activity, AuthenticationActivity::class.java)
        activity!!.startActivity(intent)
        activity!!.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        activity!!.finish()
    }

    override fun exit() {
        activity!!.finish()
    }

    override fun cleanUp() {
    }
}
