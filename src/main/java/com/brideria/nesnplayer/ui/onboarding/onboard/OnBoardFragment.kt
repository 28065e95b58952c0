/*
 * Supplies only the first page's layout; everything else comes from OnBoardBaseFragment.
 */
package com.brideria.nesnplayer.ui.onboarding.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brideria.nesnplayer.R

/**
 * First page of the onboarding pager (see OnBoardPagerAdapter): the opening slanted image, before the watch,
 * personalize and notification pages.
 */
class OnBoardFragment : OnBoardBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here, because the pager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_onboard, container, false)
    }
}
