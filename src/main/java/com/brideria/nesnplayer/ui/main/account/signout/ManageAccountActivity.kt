package com.brideria.nesnplayer.ui.main.account.signout

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.account.signout.SignOutFragment
import app.ui.BaseActivity
import app.ui.PlaybackListener
import com.brideria.nesnplayer.R
import theme.ActivityThemer
import javax.inject.Inject

/**
 * Manage-account screen: hosts the sign-out fragment (account details, subscription, sign out,
 * delete account) in signOut_container; the action bar's back arrow closes the screen. The graph
 * sets the presenter, which is started and stopped with the screen.
 */
class ManageAccountActivity : BaseActivity() {

    @Inject
    @JvmField
    var presenter: PlaybackListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityThemer.applyTheme(this)
        setContentView(R.layout.activity_manage_account)
        findViewById<TextView>(R.id.custom_action_title)?.text = getString(R.string.manage_subscription_and_upgrade)
        findViewById<ImageView>(R.id.custom_action_left_img)?.setOnClickListener { onBackPressed() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.signOut_container, SignOutFragment())
                .commit()
        }
        presenter?.onPlaybackStart()
    }

    override fun onDestroy() {
        presenter?.onPlaybackStop()
        presenter = null
        super.onDestroy()
    }
}
