/*
 * Feeds the four onboarding pages to a ViewPager and remembers which page fragment the pager last
 * made primary, exposing it as currentFragment.
 */
package com.brideria.nesnplayer.ui.onboarding.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brideria.nesnplayer.ui.onboarding.onboard.OnBoardFragment
import com.brideria.nesnplayer.ui.onboarding.onboard.OnBoardNotificationFragment
import com.brideria.nesnplayer.ui.onboarding.onboard.OnBoardPersonalizeFragment
import com.brideria.nesnplayer.ui.onboarding.onboard.OnBoardWatchFragment

/**
 * ViewPager adapter for the four onboarding pages.
 */
class OnBoardPagerAdapter(fm: FragmentManager, behavior: Int): FragmentPagerAdapter(fm, behavior) {

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    var currentFragment : Fragment? = null

    override fun getCount(): Int {
        return 4
    }

    /**
     * Positions 0 to 2 map to their own pages; 3 and any other position fall to the notification
     * page.
     */
    override fun getItem(position: Int): Fragment {
        return when(position){
            0 -> OnBoardFragment()
            1 -> OnBoardWatchFragment()
            2 -> OnBoardPersonalizeFragment()
            else -> OnBoardNotificationFragment()
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        if (currentFragment != `object`) {
            // The cast holds because getItem only returns Fragments.
            currentFragment = `object` as Fragment
        }
        super.setPrimaryItem(container, position, `object`)
    }

}
