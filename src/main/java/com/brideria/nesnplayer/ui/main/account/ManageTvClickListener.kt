/*
 * Click handler for one account row. analytics may be null, in which case only the logging is
 * skipped and the provider screen still opens.
 */
package com.brideria.nesnplayer.ui.main.account

import android.view.View

/**
 * The account screen's manage-TV-provider row: logs the tap and opens the TV-provider screen, as
 * the account deep link to /account/manage-tv-provider/ does.
 */
class ManageTvClickListener(private val activity: AccountActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.analytics?.logButtonSelect("manage_tv_provider")
        activity.presenter.openTvProvider()
    }
}
