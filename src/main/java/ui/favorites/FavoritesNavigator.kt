/*
 * Drives the favourites setup screens inside a FavoritesActivity by swapping fragments into its
 * container and closing it. Both pickers replace the container, push a back stack entry and
 * retitle the toolbar. Finishing saves the picked favourites, may report onboarding as complete,
 * clears the new-account flag and closes with an exit animation. Every step goes through the
 * activity field, so actions do nothing while it is null, except finishSetup, which needs it set.
 */
package ui.favorites

import android.os.Bundle
import app.analytics.AccountSession
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritePickFragment
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoriteSelectFragment
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import com.google.android.gms.internal.ads.ProfileClientFactory
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity

class FavoritesNavigator : FavoritesNavigation {

    /**
     * Set by the owner before use; reload clears it.
     */
    var activity: FavoritesActivity? = null

    override fun showLeaguePicker(key: String) {
        activity?.supportFragmentManager?.beginTransaction()?.let {
            var fragment = FavoriteSelectFragment()
            fragment.arguments = Bundle().apply {
                // The chosen league key travels to the select fragment under LEAGUE_KEY.
                putString("LEAGUE_KEY", key)
            }
            it.replace(R.id.favorites_container, fragment)
            // The back stack entry lets the back button return to the screen that was replaced.
            it.addToBackStack(null)
            it.commit()
        }

        activity?.let {
            it.binding.toolbarBinding.customActionTitle.text = it.getString(R.string.pick_your_favorites)
        }
    }

    override fun showFavoritesPicker() {
        activity?.supportFragmentManager?.beginTransaction()?.let {
            var fragment = FavoritePickFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("FLAG_INITIAL_SETUP", false)
            }
            it.replace(R.id.favorites_container, fragment)
            it.addToBackStack(null)
            it.commit()
        }

        activity?.let {
            it.binding.toolbarBinding.customActionTitle.text = it.getString(R.string.pick_your_favorites)
        }
    }

    override fun finishSetup() {
        // Persists teams, team names, leagues and league names; activity!! throws
        // NullPointerException when no activity is attached.
        FavoritesHelper.saveFavoriteTeams(activity!!)
        FavoritesHelper.saveFavoriteTeamNames(activity!!)
        FavoritesHelper.saveFavoriteLeagues(activity!!)
        FavoritesHelper.saveFavoriteLeagueNames(activity!!)

        activity?.let {
            // The status is sent only during onboarding and only when pref_new_account is true.
            if (it.isOnboarding) {
                if (it.appPreferences?.preferences?.getBoolean("pref_new_account", false) == true) {
                    ProfileClientFactory.INSTANCE.getInstance(AccountSession(it).activity)
                        .setProfileValue("user_onboard_status", "Complete")
                }
            }
            // The flag is removed on every finish, onboarding or not.
            it.appPreferences?.preferences?.edit()?.remove("pref_new_account")?.apply()
        }

        activity?.finish()
        // 0 means no enter animation for the revealed screen, while the closing one slides out to
        // the right.
        activity?.overridePendingTransition(0, R.anim.exit_to_right)
    }

    override fun reload() {
        // Drops the activity so the navigator no longer holds it after cleanup.
        activity = null
    }

    override fun skip() {
        activity?.finish()
        activity?.overridePendingTransition(0, R.anim.exit_to_right)
    }
}
