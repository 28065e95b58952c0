/*
 * Shows the TV provider management screen. onCreate themes the screen, inflates the layout and
 * starts the injected presenter, whose showLoadingState callback sets the title and the back
 * arrow. onDestroy stops the presenter and drops it.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.tvprovider.ProviderLoadingView
import app.tvprovider.ProviderPresenter
import app.ui.BaseActivity
import com.brideria.nesnplayer.R
import events.ConcurrencyEvent
import theme.ActivityThemer
import javax.inject.Inject

/**
 * Manage-TV-provider screen. The graph sets the presenter, which shows the loading state here and
 * the provider screen in manage_tv_provider_container_frame_layout; the action bar's back arrow
 * closes the screen.
 */
class ManageTVProviderActivity : BaseActivity(), ProviderLoadingView {

    @Inject
    @JvmField
    var presenter: ProviderPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityThemer.applyTheme(this)
        setContentView(R.layout.activity_manage_tv_provider)
        // Comes after setContentView so that the findViewById calls in showLoadingState find the
        // action bar views.
        presenter?.onPlaybackStart()
    }

    override fun showLoadingState() {
        findViewById<TextView>(R.id.custom_action_title)?.text = getString(R.string.profile_manage_tv)
        findViewById<ImageView>(R.id.custom_action_left_img)?.setOnClickListener { onBackPressed() }
    }

    override fun showProgress() {}

    override fun hideProgress() {}

    override fun showError(event: ConcurrencyEvent) {}

    override fun onDestroy() {
        // The presenter is stopped before the field is nulled and before super.onDestroy, while
        // the activity is still intact.
        presenter?.onPlaybackStop()
        presenter = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
