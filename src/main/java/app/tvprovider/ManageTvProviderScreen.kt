/*
 * Shows the TV provider screen by swapping a TVProviderFragment into the activity's container. A
 * refresh drops the activity reference, after which showProviderScreen does nothing.
 */
package app.tvprovider

import android.os.Bundle
import com.brideria.nesnplayer.ui.main.account.tvprovider.view.TVProviderFragment
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity

class ManageTvProviderScreen : ProviderContentView {

    var activity: ManageTVProviderActivity? = null

    override fun showProviderScreen() {
        activity?.supportFragmentManager?.apply {
            beginTransaction().apply {
                val fragment = TVProviderFragment()
                // The new fragment gets an empty Bundle as its arguments.
                fragment.arguments = Bundle()

                replace(R.id.manage_tv_provider_container_frame_layout, fragment)
            }.also { it.commitAllowingStateLoss() }
        }
    }

    override fun refresh() {
        activity = null
    }
}
