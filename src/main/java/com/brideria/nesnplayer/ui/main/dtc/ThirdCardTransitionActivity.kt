/*
 * Runs the end-of-program card. onCreate themes the screen, injects, inflates the layout, fills
 * the two titles from intent extras and starts the presenter. The watch button goes to the
 * presenter and the close button finishes the activity. onDestroy stops the presenter and drops
 * it.
 */
package com.brideria.nesnplayer.ui.main.dtc

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dtc.transition.ThirdCardTransitionPresenterContract
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import dagger.android.AndroidInjection
import theme.ActivityThemer

/**
 * The card shown when a program of another channel ends without a follow-up: it names the program
 * that finished ("finished_tv_schedule") and what is on NESN now ("up_next_tv_schedule"); "watch"
 * asks the presenter to authorize and start NESN, the close button leaves. The graph's injector
 * (ThirdCardTransitionBaseActivity) sets the presenter.
 */
class ThirdCardTransitionActivity : AppCompatActivity() {

    var presenter: ThirdCardTransitionPresenterContract? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityThemer.applyTheme(this)
        // Injection comes before super.onCreate so that members are set before the framework
        // restores any fragments.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_third_card_transition)

        @Suppress("DEPRECATION")
        val finished = intent.getParcelableExtra<TvSchedule>("finished_tv_schedule")
        @Suppress("DEPRECATION")
        val upNext = intent.getParcelableExtra<TvSchedule>("up_next_tv_schedule")
        // A missing extra gives a null schedule. orEmpty turns a null schedule or a null title
        // into an empty label instead of failing.
        findViewById<TextView>(R.id.third_card_finished_title).text = finished?.displayTitle.orEmpty()
        findViewById<TextView>(R.id.third_card_up_next_title).text = upNext?.displayTitle.orEmpty()
        findViewById<View>(R.id.third_card_watch_nesn).setOnClickListener { presenter?.startNesn() }
        findViewById<View>(R.id.third_card_close).setOnClickListener { close() }
        presenter?.onPlaybackStart()
    }

    fun close() {
        finish()
    }

    override fun onDestroy() {
        presenter?.onPlaybackStop()
        presenter = null
        super.onDestroy()
    }
}
