package com.brideria.nesnplayer.ui.onboarding

import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.AccountCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-run pages: each page's arrow leads to the next, and the last one opens the account sign-up. */
@RunWith(RobolectricTestRunner::class)
class OnBoardJobTest {

    @Test
    fun theArrowsLeadToTheLastPageWhichOpensSignUp() {
        val activity = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.onboard_pager)
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.onboard_watch_arrow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        activity.findViewById<View>(R.id.onboard_personalize_arrow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isWatchViewed() && activity.isPersonalizeViewed() && activity.isNotificationViewed())

        activity.findViewById<View>(R.id.onboard_notifications_create).performClick()
        assertEquals(AccountCreateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
