/*
 * Replaces the picker activity's container with NonPremiumMvpdFragment, using slide animations and
 * a named back-stack entry. The MVPD list is passed in the fragment's arguments. While activity is
 * null, including after refresh, showNonPremiumList does nothing.
 */
package app.zenralix.picker

import android.os.Bundle
import auth.picker.NonPremiumMvpdFragment
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity

class MvpdListNavigatorImpl : MvpdListNavigator {

    var activity: MvpdPickerActivity? = null

    override fun refresh() {
        activity = null
    }

    override fun showNonPremiumList(mvpdsList: List<Mvpd>) {
        activity?.supportFragmentManager?.let {
            val transaction = it.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right
            )
            // Pressing back reverses this replace and plays the last two animations.
            transaction.addToBackStack("NON_PREMIUM_MVPD_BACK_STACK_NAME")

            val fragment = NonPremiumMvpdFragment()
            fragment.arguments = Bundle().apply {
                // The list is copied into an ArrayList so it can be stored through
                // putSerializable.
                putSerializable("MVPD_LIST_KEY", ArrayList(mvpdsList))
            }
            transaction.replace(R.id.mvpd_picker_fragment_container_view, fragment)

            transaction.commit()
        }
    }
}
