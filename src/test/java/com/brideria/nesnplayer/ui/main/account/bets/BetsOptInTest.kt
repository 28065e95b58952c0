package com.brideria.nesnplayer.ui.main.account.bets

import android.app.Application
import com.google.android.gms.internal.ads.ProfileClientFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
}
