/*
 * Builds NotificationActivity twice through Robolectric. Clicks on the two switches in the first
 * instance must leave both channel keys, in click order, in the profile values that
 * ProfileClientFactory returns under "notification_settings". A second activity built afterwards
 * must read them back as checked. The two instances share nothing but that store, so the test
 * checks saved state rather than view state kept in memory.
 */
package com.brideria.nesnplayer.ui.main.notification

import android.app.Application
import com.google.android.gms.internal.ads.ProfileClientFactory
import com.google.android.material.switchmaterial.SwitchMaterial
import com.brideria.nesnplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The live-game and final-score toggles: each change saves the enabled channels, and the page
 * shows them again when it opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSettingsTest {

    @Test
    fun theTogglesSaveTheEnabledChannelsAndThePageShowsThemAgain() {
        val first = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        first.findViewById<SwitchMaterial>(R.id.switchLiveGames).performClick()
        first.findViewById<SwitchMaterial>(R.id.switchFinalScore).performClick()
        assertEquals(listOf("live_games", "final_score"),
            ProfileClientFactory.INSTANCE.getInstance(first).getProfileValues("notification_settings").toList())

        val again = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        assertTrue(again.findViewById<SwitchMaterial>(R.id.switchLiveGames).isChecked)
        assertTrue(again.findViewById<SwitchMaterial>(R.id.switchFinalScore).isChecked)
    }
}
