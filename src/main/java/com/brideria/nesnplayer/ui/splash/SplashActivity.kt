/*
 * Hosts the splash screen: it lets content draw behind the system bars, applies the activity
 * theme, inflates the splash layout and gives the pager an adapter whose fragments are resumed
 * only while they are the current page.
 */
package com.brideria.nesnplayer.ui.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.BaseActivity
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.splash.adapter.SplashPagerAdapter
import com.brideria.nesnplayer.ui.splash.helpers.SplashViewPager
import theme.ActivityThemer

class SplashActivity : BaseActivity(false) {

    override fun onCreate(savedInstanceState: Bundle?) {

        // These are layout flags only: the bars stay visible, but the content is laid out beneath
        // them.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)

        super.onCreate(savedInstanceState)

        ActivityThemer.applyTheme(this)
        setContentView(R.layout.activity_splash)
        // The splash pages (SplashFragment runs the splash flow) come from the pager's adapter.
        findViewById<SplashViewPager>(R.id.splashPager).adapter = SplashPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    }
}
