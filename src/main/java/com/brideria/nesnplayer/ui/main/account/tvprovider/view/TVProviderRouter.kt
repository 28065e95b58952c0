/*
 * Back navigation calls onBackPressed on the injected activity. After cleanUp drops that
 * reference, goToBackPage does nothing.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.view

import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity

import javax.inject.Inject

class TVProviderRouter @Inject constructor() : TVProviderContract.Router {

    @Inject
    @JvmField
    var manageTVProviderActivity: ManageTVProviderActivity? = null

    override fun goToMVPDPicker() {
    }

    override fun goToBackPage() {
        manageTVProviderActivity?.onBackPressed()
    }

    override fun cleanUp() {
        manageTVProviderActivity = null
    }

}
