/*
 * Navigates from the picker activity to the non-premium provider list by swapping a fragment into
 * the activity's container.
 */
package com.brideria.nesnplayer.auth.ui

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.NonPremiumMvpdFragment
import com.brideria.nesnplayer.injection.scopes.ActivityScope

import javax.inject.Inject

@ActivityScope
class MvpdPickerRouter @Inject constructor() : MvpdPickerContract.Router {

    override fun cleanUp() {
        mActivity = null
    }

    override fun goToNonPremiumMvpdFragment(mvpdsList: List<Mvpd>) {
        // Does nothing once cleanUp has nulled the activity. Animations are set before replace so
        // they apply to it. The back-stack entry lets back reverse the swap with the pop
        // animations, and the commit still runs after the activity's state is saved.
        mActivity?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            ?.addToBackStack(NON_PREMIUM_MVPD_BACK_STACK_NAME)
            ?.replace(R.id.mvpd_picker_fragment_container_view,
                NonPremiumMvpdFragment.newInstance(mvpdsList))
            ?.commitAllowingStateLoss()
    }

    @JvmField @Inject var mActivity: MvpdPickerActivity? = null

    companion object {
        private const val NON_PREMIUM_MVPD_BACK_STACK_NAME = "NON_PREMIUM_MVPD_BACK_STACK_NAME"
    }
}
