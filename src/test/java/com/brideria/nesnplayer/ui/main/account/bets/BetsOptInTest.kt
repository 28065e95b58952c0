package com.brideria.nesnplayer.ui.main.account.bets

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.bets.BetsFragment
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.google.android.gms.internal.ads.ProfileClientFactory
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import start.StartApp
import java.time.Duration

/**
 * The account's bets opt-in: the switch stores the choice under the profile value that the bets
 * tab reads, and the page shows the stored choice when it opens again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BetsOptInTest {

    @Test
    fun theSwitchStoresTheChoiceAndThePageShowsItAgain() {
        val first = Robolectric.buildActivity(BetsEnabledActivity::class.java).setup().get()
        first.switchBets.performClick()
        assertEquals("true", ProfileClientFactory.INSTANCE.getInstance(first).getProfileValue("bets_enabled"))

        val again = Robolectric.buildActivity(BetsEnabledActivity::class.java).setup().get()
        assertTrue(again.switchBets.isChecked)
    }

    /** Back on the main screen's bets tab, with no page history in its web view, leaves the main screen. */
    @Test
    @Config(application = com.brideria.nesnplayer.NESNAplication::class)
    fun backOnTheBetsTabWithNoPageHistoryLeavesTheMainScreen() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        StartApp.installProviders(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bets
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(main.supportFragmentManager.fragments.any { it is BetsFragment })

        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
