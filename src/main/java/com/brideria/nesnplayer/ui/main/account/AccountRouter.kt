package com.brideria.nesnplayer.ui.main.account

import android.content.Intent

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.about.AboutActivity
import com.brideria.nesnplayer.ui.main.account.bets.BetsEnabledActivity
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity
import com.brideria.nesnplayer.ui.main.notification.NotificationActivity
import com.brideria.nesnplayer.ui.main.web.WebActivity

import javax.inject.Inject

/**
 * The router, responsible for routing from the Account view to other views.
 */
class AccountRouter @Inject constructor() : AccountContract.Router
{
    // The main activity launches every route and is released on cleanup. After cleanup, every
    // navigation except back throws on the !! dereference.
    @JvmField @Inject var mainActivity: MainActivity? = null
    override fun goToBackPage()
    {
        // Delegates to the activity's own back handling. Nothing happens once cleanup has run.
        mainActivity?.onBackPressed()
    }

    override fun cleanUp()
    {
        mainActivity = null
    }

    override fun goToNotificationPage()
    {
        /* Launch the notification activity. */
        val intent = Intent(mainActivity, NotificationActivity::class.java)
        // The "account" flag tells the launched screen that it was opened from the account page.
        intent.putExtra("account", true)
        // The slide transition must follow startActivity, because it applies to the transition
        // that was just started.
        mainActivity!!.startActivity(intent)

        /* Slide the animation. */
        mainActivity!!.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun goToWebPage(url: String)
    {
        /* Launch the web activity with the selected url. */
        val intent = Intent(mainActivity, WebActivity::class.java)
        // The page to load travels in the "url" extra.
        intent.putExtra("url", url)
        intent.putExtra("account", true)
        mainActivity!!.startActivity(intent)

        /* Slide the animation. */
        mainActivity!!.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun goToFavorites()
    {
        /* Launch the favorites activity. */
        val intent = Intent(mainActivity, FavoritesActivity::class.java)
        mainActivity!!.startActivity(intent)

        /* Slide the animation. */
        mainActivity!!.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun goToManageTVProvider()
    {
        /* Launch the TV provider management activity. */
        val intent = Intent(mainActivity, ManageTVProviderActivity::class.java)
        mainActivity!!.startActivity(intent)

        /* Slide the animation. */
        mainActivity!!.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun goToManageAccount()
    {
        /* Launch the account management activity. */
        val intent = Intent(mainActivity, ManageAccountActivity::class.java)
        mainActivity!!.startActivity(intent)

        /* Slide the animation. */
        mainActivity!!.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun gotToAbout() {
        /* Launch the about activity. */
        val intent = Intent(mainActivity, AboutActivity::class.java)
        mainActivity!!.startActivity(intent)

        /* Slide the animation. */
        mainActivity!!.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun goToBets() {
        /* Launch the bets activity. */
        val intent = Intent(mainActivity, BetsEnabledActivity::class.java)
            mainActivity!!.startActivity(intent)

        /* Slide the animation. */
        mainActivity!!.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    // Exit does nothing for the account screen.
    override fun exit() {

    }
}
