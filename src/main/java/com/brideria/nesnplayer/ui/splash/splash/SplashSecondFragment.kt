/*
 * A fragment that only inflates its layout; the splash pager decides when it is shown.
 */
package com.brideria.nesnplayer.ui.splash.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.BaseFragment

/**
 * Second page of the splash pager (see SplashPagerAdapter): the slanted second splash image. It has no presenter;
 * only the base fragment's fields are injected (SplashSecondFragment_MembersInjector).
 */
class SplashSecondFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the pager attaches the view.
        return inflater.inflate(R.layout.fragment_splash_second, container, false)
    }
}
