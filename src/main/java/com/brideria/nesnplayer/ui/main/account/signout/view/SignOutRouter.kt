/*
 * Moves the user out of the account-management activity, either to a login screen on a fresh task
 * or through the activity's own back handling. goToLogin needs the injected activity to still be
 * set, while goToBackPage accepts null. cleanUp drops the reference.
 */
package com.brideria.nesnplayer.ui.main.account.signout.view

import android.content.Intent

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.common.Constants
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity
import com.brideria.nesnplayer.ui.main.account.AccountLoginActivity
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity

import javax.inject.Inject

class SignOutRouter @Inject constructor(): SignOutContract.Router{

    @Inject
    @JvmField
    var signOutActivity: ManageAccountActivity? = null

    override fun cleanUp() {
        this.signOutActivity = null

    }

    override fun goToLogin() {
        var intent = Intent(signOutActivity,AuthenticationActivity::class.java)
        if (Constants.NEW_LOGIN_FLAG) {
            intent = Intent(signOutActivity, AccountLoginActivity::class.java)
        }
        // CLEAR_TASK with NEW_TASK empties the existing task, so pressing back on the login screen
        // cannot return to the account pages.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        signOutActivity!!.startActivity(intent)
        // This must follow startActivity for the fade to apply to that transition. finish then
        // removes this activity.
        signOutActivity!!.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        signOutActivity!!.finish()
    }

    override fun goToBackPage() {
        signOutActivity?.onBackPressed()
    }

    override fun exit() {

    }
}
