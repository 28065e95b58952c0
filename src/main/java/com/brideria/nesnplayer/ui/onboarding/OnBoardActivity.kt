/*
 * Builds the onboarding pager and one indicator dot per adapter page, then keeps the dots in step
 * with the selected page. The pages reach this activity through their listener interfaces. Each
 * page reports when it has been shown, which turns its flag true so later visits can skip the
 * first-time animation. The arrow callbacks move the pager, and the sign-in callbacks leave for
 * the account screens. The flags live only in this instance and are not put in the saved state.
 */
package com.brideria.nesnplayer.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.AccountCreateActivity
import com.brideria.nesnplayer.ui.main.account.AccountLoginActivity
import com.brideria.nesnplayer.ui.onboarding.adapters.OnBoardPagerAdapter
import com.brideria.nesnplayer.ui.onboarding.helpers.OnBoardViewPager
import com.brideria.nesnplayer.ui.onboarding.onboard.OnBoardNotificationFragment
import com.brideria.nesnplayer.ui.onboarding.onboard.OnBoardPersonalizeFragment
import com.brideria.nesnplayer.ui.onboarding.onboard.OnBoardWatchFragment

/**
 * First-run onboarding, opened by the splash router: a pager of four pages (OnBoardPagerAdapter) with a dot
 * indicator. The pages call back here when they are shown (each animates only the first time, see
 * OnBoardBaseFragment.isViewed) and when their arrows are tapped; the last page leads to sign in or sign up.
 */
class OnBoardActivity : AppCompatActivity(),
    OnBoardWatchFragment.OnBoardWatchListener,
    OnBoardPersonalizeFragment.OnBoardPersonalizeListener,
    OnBoardNotificationFragment.OnBoardNotificationListener {

    private lateinit var pager: OnBoardViewPager
    private lateinit var pageIndicator: LinearLayout

    private var watchViewed = false
    private var personalizeViewed = false
    private var notificationViewed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboard)
        pager = findViewById(R.id.onboard_pager)
        pageIndicator = findViewById(R.id.onboard_page_indicator)

        // Only the page on screen is resumed; the neighbouring pages that the pager keeps are held
        // at the started state.
        val adapter = OnBoardPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        pager.adapter = adapter
        // There is one dot per adapter page, so a page added to the adapter gets its dot without a
        // change here.
        for (i in 0 until adapter.count) {
            pageIndicator.addView(View(this).apply {
                setBackgroundResource(R.drawable.circle_bg)
                // The sizes are raw pixels: each dot is 16 by 16, with a 16 margin on its left,
                // top and bottom and none on its right.
                layoutParams = LinearLayout.LayoutParams(DOT_SIZE, DOT_SIZE).apply { setMargins(DOT_SIZE, DOT_SIZE, 0, DOT_SIZE) }
            })
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        // The listener does not fire for the page already showing at start, so the dots are set
        // here. For example, position 0 leaves the first dot at alpha 1 and the rest at 0.4.
        showPage(pager.currentItem)
    }

    /** The indicator dot of the current page is opaque, the others faded. */
    private fun showPage(position: Int) {
        for (i in 0 until pageIndicator.childCount) {
            pageIndicator.getChildAt(i).alpha = if (i == position) 1f else 0.4f
        }
    }

    /**
     * The pages read these to decide whether to play their first-time animation.
     */
    fun isWatchViewed() = watchViewed

    fun isPersonalizeViewed() = personalizeViewed

    fun isNotificationViewed() = notificationViewed

    override fun watchViewShown() {
        // Set when the watch page is shown and never reset while this activity lives.
        watchViewed = true
    }

    override fun personalizeViewShown() {
        personalizeViewed = true
    }

    override fun notificationViewShown() {
        notificationViewed = true
    }

    override fun goToPersonalize() {
        pager.currentItem = PAGE_PERSONALIZE
    }

    override fun goToNotifications() {
        pager.currentItem = PAGE_NOTIFICATIONS
    }

    override fun loginSelected() {
        // NEW_TASK with CLEAR_TASK drops this activity and the rest of its task, so back from sign
        // in does not return to onboarding.
        startActivity(Intent(this, AccountLoginActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun createAccountSelected() {
        // Uses the same task clearing as loginSelected.
        startActivity(Intent(this, AccountCreateActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    companion object {
        /**
         * These are zero-based pager positions: 2 is the third page and 3 is the fourth, the last
         * of the four.
         */
        private const val PAGE_PERSONALIZE = 2
        private const val PAGE_NOTIFICATIONS = 3
        private const val DOT_SIZE = 16
    }
}
