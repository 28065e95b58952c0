/*
 * Swaps fragments in the activity's container. The TV provider fragment replaces the content
 * without a back stack entry, while the FAQ web fragment is added with one, so Back pops the FAQ
 * page and shows the previous fragment again.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderFragment
import com.brideria.nesnplayer.ui.main.web.view.WebFragment

import javax.inject.Inject

@ActivityScope
class ManageTVProviderRouter @Inject constructor() : ManageTVProviderContract.Router {

    @JvmField
    @Inject
    var mActivity: ManageTVProviderActivity? = null

    override fun goToTVProviderFragment() {
        val transaction = mActivity?.supportFragmentManager?.beginTransaction()
        // commitAllowingStateLoss lets the replace run even after the activity has saved its
        // state, at the cost of losing it on restore.
        transaction?.replace(R.id.manage_tv_provider_container_frame_layout, TVProviderFragment.newInstance())?.commitAllowingStateLoss()
    }

    override fun goToFAQ(url: String) {
        val transaction = mActivity?.supportFragmentManager?.beginTransaction()
        // addToBackStack and replace only queue on the same transaction, so their order makes no
        // difference before the commit.
        transaction?.addToBackStack(FAQ_NAME)?.replace(R.id.manage_tv_provider_container_frame_layout, WebFragment.newInstance("", url))?.commitAllowingStateLoss()
    }

    /**
     * Once mActivity is null, both navigation methods silently do nothing through the safe calls.
     */
    override fun cleanUp() {
        // Null all attributes
        mActivity = null
    }

    companion object {
        private const val FAQ_NAME = "FAQ_BACK_STACK_NAME"
    }
}
