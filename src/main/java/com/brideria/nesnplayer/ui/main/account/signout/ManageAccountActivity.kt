/*
 * Sets up the account management screen. onCreate themes the screen, inflates the layout, asks the
 * injected presenter to initialize and then places the sign-out fragment. The presenter drives the
 * title and the right action button through the MainView methods. onDestroy asks it to clean up
 * before the reference is dropped.
 */
package com.brideria.nesnplayer.ui.main.account.signout

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.account.signout.SignOutFragment
import app.ui.BaseActivity
import com.brideria.nesnplayer.R
import theme.ActivityThemer
import javax.inject.Inject

/**
 * Manage-account screen: hosts the sign-out fragment (account details, subscription, sign out,
 * delete account) in signOut_container; the action bar's back arrow closes the screen. The graph
 * sets the presenter, which sets up the views (it drives this screen as its main view) and is
 * cleaned up with the screen.
 */
class ManageAccountActivity : BaseActivity(), ManageAccountContract.MainView {

    @Inject
    @JvmField
    var presenter: ManageAccountPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityThemer.applyTheme(this)
        setContentView(R.layout.activity_manage_account)
        // Runs after setContentView because findViewById returns null before the layout is set.
        // The safe calls in initViews and showTitle would then skip the title and the back arrow
        // without any error.
        presenter?.onInitializeRequested()
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.signOut_container, SignOutFragment())
                .commit()
        }
    }

    override fun initViews() {
        showTitle(getString(R.string.manage_subscription_and_upgrade))
        findViewById<ImageView>(R.id.custom_action_left_img)?.setOnClickListener { onBackPressed() }
    }

    override fun showTitle(title: String) {
        findViewById<TextView>(R.id.custom_action_title)?.text = title
    }

    override fun hideRightBtn() {
        findViewById<ImageView>(R.id.custom_action_right_img)?.visibility = android.view.View.GONE
    }

    override fun showRightBtn() {
        findViewById<ImageView>(R.id.custom_action_right_img)?.visibility = android.view.View.VISIBLE
    }

    override fun onDestroy() {
        presenter?.onCleanUpRequested()
        presenter = null
        super.onDestroy()
    }
}
