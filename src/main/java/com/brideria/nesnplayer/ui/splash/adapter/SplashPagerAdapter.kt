/*
 * Feeds a two-page splash pager, building a fresh fragment each time the pager asks for a page;
 * the page count and the index test must change together.
 */
package com.brideria.nesnplayer.ui.splash.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brideria.nesnplayer.ui.splash.splash.SplashFragment
import com.brideria.nesnplayer.ui.splash.splash.SplashSecondFragment

/**
 * Splash Page to Navigate
 *  SplashFragment - First Fragment
 *  SplashSecondFragment - Second Fragment
 */
class SplashPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        // Only index 0 maps to the first page; any other index gets the second.
        return if (position == 0) {
            SplashFragment()
        } else {
            SplashSecondFragment()
        }
    }
}
