/*
 * Shows a favorites picker where the user stars whole leagues or single teams, or opens a
 * per-league team picker through the presenter. All selections live in the shared FavoritesHelper
 * state. Each star tap toggles an entry there, and refreshTeamsAndLeagues then redraws every star
 * image from that state; the same redraw runs on every resume. The newInstance flag picks one of
 * two modes. Onboarding demands at least one favorite before moving on and loads saved favorites
 * in the background, while account mode keeps the skip button. The presenter and
 * preferencesProvider fields are injected, and the onboarding branch of onViewCreated dereferences
 * preferencesProvider with !!.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite.view

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.BaseFragment
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesContract
import com.brideria.nesnplayer.utilities.ElriFenHelper
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the FavoritesContract view; navigation decisions (next, skip, open a league's team list)
 * are handed to the presenter, while favorite toggling is done here directly on FavoritesHelper.
 */
class FavoritePickFragment : BaseFragment(), FavoritesContract.View {

    companion object {
        @JvmStatic
        val TAG: String = FavoritePickFragment::class.java.simpleName

        /**
         * Team ids are passed to FavoritesHelper together with a league key. The toggle listeners
         * and the star checks in refreshTeamsAndLeagues must use the same league/team pair, or a
         * tapped team would never show as selected.
         */
        const val TEAM_BOSTON_RED_SOX = "boston_red_sox"
        const val TEAM_BOSTON_BRUINS = "boston_bruins"
        const val TEAM_BOSTON_CELTICS = "boston_celtics"
        const val TEAM_NEW_ENGLAND_PATRIOTS = "new_england_patriots"
        const val TEAM_LIVERPOOL = "liverpool_fc"

        /**
         * The flag is stored in the arguments bundle under "FLAG_INITIAL_SETUP", which the
         * framework keeps across fragment recreation; onCreate reads it back with the same key.
         */
        fun newInstance(initial: Boolean): FavoritePickFragment {
            val args = Bundle()
            args.putBoolean("FLAG_INITIAL_SETUP", initial)
            val fragment = FavoritePickFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * False means account settings mode; it only becomes true when the arguments carry the flag
     * set to true.
     */
    private var initialSetup: Boolean = false

    @Inject @JvmField var presenter: FavoritesContract.Presenter? = null
    @Inject @JvmField var preferencesProvider: PreferencesProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the fragment was created without arguments, the flag stays false and the screen
        // behaves as account settings.
        arguments?.let {
            initialSetup = it.getBoolean("FLAG_INITIAL_SETUP")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_favorite_pick, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Onboarding mode: the next button is the only way forward and is gated on having a
        // selection.
        if (initialSetup) {
            // During onboarding the skip button is hidden and the next button is shown
            view.findViewById<Button>(R.id.favorites_skip_btn).apply {
                visibility = View.GONE
            }
            view.findViewById<Button>(R.id.favorites_next_btn).apply {
                visibility = View.VISIBLE
            }
            view.findViewById<Button>(R.id.favorites_next_btn).setOnClickListener {
                // The presenter is told to continue only when FavoritesHelper reports a non-empty
                // selection; otherwise an error dialog with an empty title and the
                // required-selection message is shown.
                if (!FavoritesHelper.isEmpty()) {
                    presenter?.onNextSelected()
                } else {
                    // at least one favorite is required to continue
                    showErrorDialog("", getString(R.string.require_selection_message))
                }
            }

            // Each mode logs its own page view screen name, so the same fragment is reported
            // separately for onboarding and for account settings.
            ElriFenHelper(requireActivity() as Activity)
                .logPageViewEvent(ElriFenHelper.Companion.ScreenName.ONBOARDING_FAVORITES)
        } else {
            ElriFenHelper(requireActivity() as Activity)
                .logPageViewEvent(ElriFenHelper.Companion.ScreenName.ACCOUNT_FAVORITES)
        }

        // The skip button shows in account settings mode; during onboarding it is hidden above.
        view.findViewById<Button>(R.id.favorites_skip_btn).setOnClickListener { presenter?.onSkipSelected() }

        // Navigate to team picker
        view.findViewById<ConstraintLayout>(R.id.favorites_mlb_layout).setOnClickListener {
            // League rows open the team picker for that league. The key strings match the ones
            // used for the league stars and team toggles below.
            presenter?.onPickFavoritesSelected("mlb")
        }

        view.findViewById<ConstraintLayout>(R.id.favorites_nhl_layout).setOnClickListener {
            presenter?.onPickFavoritesSelected("nhl")
        }

        view.findViewById<ConstraintLayout>(R.id.favorites_nba_layout).setOnClickListener {
            presenter?.onPickFavoritesSelected("nba")
        }

        view.findViewById<ConstraintLayout>(R.id.favorites_nfl_layout).setOnClickListener {
            presenter?.onPickFavoritesSelected("nfl")
        }

        view.findViewById<ConstraintLayout>(R.id.favorites_premier_layout).setOnClickListener {
            presenter?.onPickFavoritesSelected("premier_league")
        }

        // Toggle League favorites
        view.findViewById<ImageView>(R.id.favorites_mlb_star_img).setOnClickListener {
            // Toggle first, then redraw all stars at once so the image reflects the new state
            // right away instead of waiting for the next resume.
            FavoritesHelper.toggleLeagueFavorite("mlb")
            refreshTeamsAndLeagues()
        }

        view.findViewById<ImageView>(R.id.favorites_nhl_star_img).setOnClickListener {
            FavoritesHelper.toggleLeagueFavorite("nhl")
            refreshTeamsAndLeagues()
        }

        view.findViewById<ImageView>(R.id.favorites_nba_star_img).setOnClickListener {
            FavoritesHelper.toggleLeagueFavorite("nba")
            refreshTeamsAndLeagues()
        }

        view.findViewById<ImageView>(R.id.favorites_nfl_star_img).setOnClickListener {
            FavoritesHelper.toggleLeagueFavorite("nfl")
            refreshTeamsAndLeagues()
        }

        view.findViewById<ImageView>(R.id.favorites_premier_star_img).setOnClickListener {
            FavoritesHelper.toggleLeagueFavorite("premier_league")
            refreshTeamsAndLeagues()
        }

        // Toggle Team favorites
        view.findViewById<ConstraintLayout>(R.id.favorites_red_sox_layout).setOnClickListener {
            // Team rows toggle that team within its league in place rather than opening the
            // picker.
            FavoritesHelper.toggleTeamFavoriteByLeague("mlb", TEAM_BOSTON_RED_SOX)
            refreshTeamsAndLeagues()
        }

        view.findViewById<ConstraintLayout>(R.id.favorites_bruins_layout).setOnClickListener {
            FavoritesHelper.toggleTeamFavoriteByLeague("nhl", TEAM_BOSTON_BRUINS)
            refreshTeamsAndLeagues()
        }

        view.findViewById<ConstraintLayout>(R.id.favorites_celtics_layout).setOnClickListener {
            FavoritesHelper.toggleTeamFavoriteByLeague("nba", TEAM_BOSTON_CELTICS)
            refreshTeamsAndLeagues()
        }

        view.findViewById<ConstraintLayout>(R.id.favorites_patriots_layout).setOnClickListener {
            FavoritesHelper.toggleTeamFavoriteByLeague("nfl", TEAM_NEW_ENGLAND_PATRIOTS)
            refreshTeamsAndLeagues()
        }

        view.findViewById<ConstraintLayout>(R.id.favorites_liverpool_layout).setOnClickListener {
            FavoritesHelper.toggleTeamFavoriteByLeague("premier_league", TEAM_LIVERPOOL)
            refreshTeamsAndLeagues()
        }

        // Only onboarding restores favorites. A new account with a non-blank previous profile id
        // first waits for the profile id to change; an existing account, or a new account with a
        // null or blank previous id, starts loading saved favorites at once.
        if (initialSetup) {
            // preferencesProvider must be injected by now; if it is null, the !! throws a
            // NullPointerException here.
            if (preferencesProvider!!.getNewAccount()) {
                val previousProfileId = preferencesProvider?.getPreviousProfileId()

                if (previousProfileId.isNullOrBlank()) {
                    retrieveFavourites()
                } else {
                    retrieveNewProfile()
                }
            } else {
                retrieveFavourites()
            }

            // This runs right after the background work is launched, not after it finishes,
            // because both retrieve methods return as soon as their coroutine starts.
            preferencesProvider?.removeIsPreviousLogin()
        }
    }

    /**
     * Redrawing on each resume picks up favorites changed while this fragment was not in the
     * foreground.
     */
    override fun onResume() {
        super.onResume()

        // Update favorite buttons
        refreshTeamsAndLeagues()
    }

    /**
     * The caller has already checked that the previous id is non-blank, which the !! relies on.
     * The id is read and then removed before polling starts, so it is consumed only once.
     */
    private fun retrieveNewProfile() {
        val previousProfileId = preferencesProvider?.getPreviousProfileId()!!
        preferencesProvider?.removePreviousProfileId()

        CoroutineScope(Dispatchers.IO).launch {
            // The activity is captured once; if the fragment is already detached when the
            // coroutine starts, it ends without loading anything.
            val activity = activity ?: return@launch
            // Wait until the profile id has changed from the previous one
            while (ElriFenHelper(activity as Activity).getProfileId() == previousProfileId) {
                delay(500)
            }

            retrieveFavourites()
        }

    }

    /**
     * Loads saved favorites in a loop for as long as the fragment is added and the selection is
     * empty. It redraws after each load and waits 1 s before checking again. For example, if the
     * first load fills the state, the stars are redrawn once and the loop exits at the check after
     * the 1 s delay. It also stops as soon as the user picks something, since isEmpty then returns
     * false.
     */
    private fun retrieveFavourites() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                while (isAdded && FavoritesHelper.isEmpty()) {
                    FavoritesHelper.getSavedFavorites(requireActivity() as Activity)

                    // Star images are views, so the redraw is switched from the IO dispatcher to
                    // the main thread.
                    withContext(Dispatchers.Main) {
                        refreshTeamsAndLeagues()
                    }

                    delay(1000)
                }
            } catch (e: Exception) {
                Log.d(TAG, "onResume: Favourite Fragment detached from activity")
            }
        }
    }

    /**
     * Sets both states on every call, filled when selected and unfilled otherwise, so each of the
     * ten star backgrounds always matches FavoritesHelper. It does nothing while the fragment has
     * no context. It is called from click listeners, onResume and the main-thread step of the
     * polling loop.
     */
    internal fun refreshTeamsAndLeagues() {
        context?.let {
            // The five league stars are checked by league key alone.
            if (FavoritesHelper.isLeagueSelected("mlb")) {
                requireView().findViewById<ImageView>(R.id.favorites_mlb_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                requireView().findViewById<ImageView>(R.id.favorites_mlb_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }
            if (FavoritesHelper.isLeagueSelected("nhl")) {
                requireView().findViewById<ImageView>(R.id.favorites_nhl_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                requireView().findViewById<ImageView>(R.id.favorites_nhl_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }
            if (FavoritesHelper.isLeagueSelected("nba")) {
                requireView().findViewById<ImageView>(R.id.favorites_nba_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                requireView().findViewById<ImageView>(R.id.favorites_nba_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }
            if (FavoritesHelper.isLeagueSelected("nfl")) {
                requireView().findViewById<ImageView>(R.id.favorites_nfl_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                requireView().findViewById<ImageView>(R.id.favorites_nfl_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }
            if (FavoritesHelper.isLeagueSelected("premier_league")) {
                requireView().findViewById<ImageView>(R.id.favorites_premier_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                requireView().findViewById<ImageView>(R.id.favorites_premier_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }
            // The five team stars are checked by league and team pair, using the same pairs that
            // the team row listeners toggle.
            if (FavoritesHelper.isTeamFavoriteByLeague("mlb", TEAM_BOSTON_RED_SOX)) {
                requireView().findViewById<ImageView>(R.id.favorites_red_sox_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                requireView().findViewById<ImageView>(R.id.favorites_red_sox_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }
            if (FavoritesHelper.isTeamFavoriteByLeague("nhl", TEAM_BOSTON_BRUINS)) {
                requireView().findViewById<ImageView>(R.id.favorites_bruins_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                requireView().findViewById<ImageView>(R.id.favorites_bruins_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }
            if (FavoritesHelper.isTeamFavoriteByLeague("nba", TEAM_BOSTON_CELTICS)) {
                requireView().findViewById<ImageView>(R.id.favorites_celtics_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                requireView().findViewById<ImageView>(R.id.favorites_celtics_star_img).background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }
            if (FavoritesHelper.isTeamFavoriteByLeague("nfl", TEAM_NEW_ENGLAND_PATRIOTS)) {
                requireView().findViewById<ImageView>(R.id.favorites_patriots_star_img).background =
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.star_filled
                    )
            } else {
                requireView().findViewById<ImageView>(R.id.favorites_patriots_star_img).background =
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.star_unfilled
                    )
            }
            if (FavoritesHelper.isTeamFavoriteByLeague("premier_league", TEAM_LIVERPOOL)) {
                requireView().findViewById<ImageView>(R.id.favorites_liverpool_star_img).background =
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.star_filled
                    )
            } else {
                requireView().findViewById<ImageView>(R.id.favorites_liverpool_star_img).background =
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.star_unfilled
                    )
            }
        }
    }
}
