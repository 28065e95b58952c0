package com.brideria.nesnplayer.ui.splash

import android.os.Bundle
import android.view.View
import app.ui.BaseActivity
import com.brideria.nesnplayer.R
import theme.ActivityThemer

class SplashActivity : BaseActivity(false) {

    override fun onCreate(savedInstanceState: Bundle?) {

        // Layout flags are set before super.onCreate so the splash draws under the status and
        // navigation bars from the first frame.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)

        super.onCreate(savedInstanceState)

        ActivityThemer.applyTheme(this)
        setContentView(R.layout.activity_splash)
    }
}
