package ui.favorites

import android.os.Bundle
import androidx.lifecycle.p0_2
import app.account.AccountSession
import app.favorites.FavoritesPickFragment
import app.favorites.LeaguePickFragment
import com.google.android.gms.internal.ads.gn_2
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity

class FavoritesNavigator : FavoritesNavigation {

    var activity: FavoritesActivity? = null

    override fun showLeaguePicker(key: String) {
        activity?.supportFragmentManager?.beginTransaction()?.let {
            var fragment = LeaguePickFragment()
            fragment.arguments = Bundle().apply {
                putString("LEAGUE_KEY", key)
            }
            it.e(R.id.favorites_container, fragment)
            it.c(null)
            it.h()
        }

        activity?.let {
            it.binding.toolbarBinding.customActionTitle.text = it.getString(R.string.pick_your_favorites)
        }
    }

    override fun showFavoritesPicker() {
        activity?.supportFragmentManager?.beginTransaction()?.let {
            var fragment = FavoritesPickFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("FLAG_INITIAL_SETUP", false)
            }
            it.e(R.id.favorites_container, fragment)
            it.c(null)
            it.h()
        }

        activity?.let {
            it.binding.toolbarBinding.customActionTitle.text = it.getString(R.string.pick_your_favorites)
        }
    }

    override fun finishSetup() {
        p0_2.D(activity!!)
        p0_2.C(activity!!)
        p0_2.B(activity!!)
        p0_2.A(activity!!)

        activity?.let {
            if (it.isOnboarding) {
                if (it.appPreferences?.preferences?.getBoolean("pref_new_account", false) == true) {
                    gn_2.n.j(AccountSession(it).context)
                        .setProfileValue("user_onboard_status", "Complete")
                }
            }
            it.appPreferences?.preferences?.edit()?.remove("pref_new_account")?.apply()
        }

        activity?.finish()
        activity?.overridePendingTransition(0, R.anim.exit_to_right)
    }

    override fun skip() {
        activity?.finish()
        activity?.overridePendingTransition(0, R.anim.exit_to_right)
    }
}
