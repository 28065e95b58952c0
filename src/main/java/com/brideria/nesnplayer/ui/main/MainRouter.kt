package com.brideria.nesnplayer.ui.main

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import android.content.Intent
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import app.bets.BetsFragment
import app.team.TeamsFragment
import com.brideria.nesnplayer.ui.main.home.ScheduleFragment
import com.brideria.nesnplayer.ui.main.news.NewsFragment
import com.brideria.nesnplayer.ui.main.scores.ScoreFragment
import com.brideria.nesnplayer.ui.main.watch.WatchFragment
import javax.inject.Inject

/**
 * Activity-scoped router that swaps the page fragments inside R.id.main_content.
 */
@ActivityScope
class MainRouter @Inject constructor()
    : MainContract.Router {


    @Inject
    var mainActivity: MainActivity? = null

    /**
     * A null mainActivity throws here; every route except the account screen replaces the current
     * page instead of adding to the back stack.
     */
    override fun goToHomePage(channelSelectorPosition : Int) {
        // commitAllowingStateLoss lets navigation run after onSaveInstanceState without throwing,
        // at the cost of losing this change if the state is restored.
        mainActivity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.main_content, ScheduleFragment.newInstance(channelSelectorPosition))
            .commitAllowingStateLoss()
    }

    override fun goToScoresPage() {
        mainActivity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.main_content, ScoreFragment.newInstance())
            .commitAllowingStateLoss()
    }

    override fun goToWatchPage(channelSelectorPosition: Int) {
        mainActivity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.main_content, WatchFragment.newInstance(channelSelectorPosition))
            .commitAllowingStateLoss()
    }

    /**
     * The account page is its own screen over the main one, so main_content keeps its fragment;
     * it gets the main screen's link, so an account deep link opens the page it names.
     */
    override fun goToAccountPage() {
        val intent = Intent(mainActivity, AccountActivity::class.java).setData(mainActivity!!.intent?.data)
        mainActivity!!.startActivity(intent)
    }
    override fun goToBetsPage() {
        mainActivity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.main_content, BetsFragment())
            .commitAllowingStateLoss()
    }
    override fun goToTeamsPage() {
        mainActivity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.main_content, TeamsFragment())
            .commitAllowingStateLoss()
    }
    override fun goToNewsPage() {
        mainActivity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.main_content, NewsFragment.newInstance())
            .commitAllowingStateLoss()
    }

    override fun cleanUp() {
    }

}
