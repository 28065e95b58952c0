/*
 * Opens an FAQ page in the account-management activity by placing a web fragment in its sign-out
 * container.
 */
package com.brideria.nesnplayer.ui.main.account.signout

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.ui.main.web.view.WebFragment

import javax.inject.Inject

@ActivityScope
class ManageAccountRouter @Inject constructor() : ManageAccountContract.Router {

    @Inject
    @JvmField
    var manageAccountActivity: ManageAccountActivity? = null

    override fun goToFAQ(url: String) {
        // The transaction is added to the back stack, so pressing back returns to the previous
        // fragment. commitAllowingStateLoss lets it commit even after the activity state is saved,
        // but the change can then be lost if that state is restored.
        manageAccountActivity!!.supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .replace(R.id.signOut_container, WebFragment.newInstance("", url))
            .commitAllowingStateLoss()
    }

    override fun cleanUp() {
    }
}
