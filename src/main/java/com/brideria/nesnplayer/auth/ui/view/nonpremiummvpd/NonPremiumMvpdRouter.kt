/*
 * Navigates by calling back or finish on the injected picker activity; after cleanUp clears the
 * activity, both calls do nothing.
 */
package com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd

import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity

import javax.inject.Inject

class NonPremiumMvpdRouter @Inject constructor(

) : NonPremiumMvpdContract.Router {

    @JvmField
    @Inject
    var mActivity: MvpdPickerActivity? = null

    override fun cleanUp() {
        mActivity = null
    }

    override fun goToBackPage() {
        mActivity?.onBackPressed()
    }

    override fun exit() {
        mActivity?.finish()
    }
}
