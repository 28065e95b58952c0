/*
 * Shows five leagues and five teams, each with a star whose background is set to filled or
 * unfilled from p0_2 results on every resume and after each tap. onCreate reads the initial-setup
 * flag from the arguments, onCreateView creates the binding, onDestroyView clears it, and
 * onViewCreated wires all listeners in between, so binding is non-null wherever the code
 * dereferences it. The flag decides which buttons and analytics screen appear, which of two
 * analyticsTracker properties each tap reads, and whether a background load starts on the IO
 * dispatcher. From the onboarding flow, the screen leads on to the watch destination.
 */
package app.favorites

import app.analytics.AccountSession
import app.analytics.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.p0_2
import androidx.navigation.fragment.findNavController
import app.binding.FavoritePickBinding
import com.brideria.nesnplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.favorites.FavoritesPresenterContract
import app.settings.AppPreferences
import app.ui.BaseFragment

class FavoritePickFragment : BaseFragment() {

    /**
     * True only when the arguments hold FLAG_INITIAL_SETUP set to true. With no arguments, or with
     * the key missing, getBoolean leaves it false, and onViewCreated takes the non-onboarding
     * path.
     */
    var isInitialSetup: Boolean = false
    /**
     * May stay null: each click handler reads it through a safe call, so a null tracker only skips
     * that read and the star refresh still runs.
     */
    var analyticsTracker: FavoritesPresenterContract? = null
    /**
     * Must be non-null before onViewCreated runs during initial setup, because the first
     * new-account check dereferences it with !!. Outside initial setup it is not read.
     */
    var preferences: AppPreferences? = null
    /**
     * Valid from onCreateView until onDestroyView, and every !! below relies on being called
     * inside that window.
     */
    var binding: FavoritePickBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isInitialSetup = it.getBoolean(FLAG_INITIAL_SETUP)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with attachToRoot false leaves attaching the view to the fragment manager, and
        // the binding is bound to that same view.
        val fragmentView = inflater.inflate(R.layout.fragment_favorite_pick, container, false)
        binding = FavoritePickBinding.bind(fragmentView)

        return fragmentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the old view hierarchy while the fragment object can live
        // on, so updateFavoriteStars must not run again until a new view is created.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Redraws the stars from the current p0_2 results each time the screen resumes, not only
        // after taps on this screen.
        updateFavoriteStars()
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        // During onboarding the skip button is hidden and the next button shown. The skip listener
        // is still attached, and it navigates without popping this screen first.
        if (isInitialSetup) {
            binding!!.favoritesSkipBtn.visibility = View.GONE
            binding!!.favoritesNextBtn.visibility = View.VISIBLE
            binding!!.favoritesSkipBtn.setOnClickListener {
                findNavController().navigate(R.id.action_favorites_pick_to_watch)
            }
            binding!!.favoritesNextBtn.setOnClickListener {
            activity?.let {
                // Popping first removes this screen before the watch destination is pushed, so
                // Back from there does not land on the picker. activity?.let skips both calls when
                // the fragment is detached.
                findNavController().popBackStack()
                findNavController().navigate(R.id.action_favorites_pick_to_watch, null, null)
                }
            }
            // Logs a different screen name per flow: onboarding favorites here, account favorites
            // otherwise, once per view creation.
            AccountSession(requireActivity()).trackScreenView(AnalyticsScreen.ONBOARDING_FAVORITES)
        } else {
            AccountSession(requireActivity()).trackScreenView(AnalyticsScreen.ACCOUNT_FAVORITES)
        }

        // Every layout and league-star handler follows this pattern. It reads one of two
        // analyticsTracker properties, the first during initial setup and the second otherwise. It
        // then redraws the stars only if the fragment still has a view, which keeps
        // updateFavoriteStars away from a null binding.
        binding!!.favoritesMlbLayout.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesMlb1
            else
                analyticsTracker?.analyticsFavoritesMlb2

            view?.let { updateFavoriteStars() }
        }

        binding!!.favoritesNhlLayout.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesHockeyNhl1
            else
                analyticsTracker?.analyticsFavoritesHockeyNhl2

            view?.let { updateFavoriteStars() }
        }

        binding!!.favoritesNbaLayout.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesMlb1
            else
                analyticsTracker?.analyticsFavoritesMlb2

            view?.let { updateFavoriteStars() }
        }

        binding!!.favoritesNflLayout.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesHockeyNhl1
            else
                analyticsTracker?.analyticsFavoritesHockeyNhl2

            view?.let { updateFavoriteStars() }
        }

        binding!!.favoritesPremierLayout.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesFootballNfl1
            else
                analyticsTracker?.analyticsFavoritesFootballNfl2

            view?.let { updateFavoriteStars() }
        }

        binding!!.favoritesMlbStarImg.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesMlb1
            else
                analyticsTracker?.analyticsFavoritesMlb2

            view?.let { updateFavoriteStars() }
        }

        binding!!.favoritesNhlStarImg.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesHockeyNhl1
            else
                analyticsTracker?.analyticsFavoritesHockeyNhl2

            view?.let { updateFavoriteStars() }
        }

        binding!!.favoritesNbaStarImg.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesBasketballNba1
            else
                analyticsTracker?.analyticsFavoritesBasketballNba2

            view?.let { updateFavoriteStars() }
        }

        binding!!.favoritesNflStarImg.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesFootballNfl1
            else
                analyticsTracker?.analyticsFavoritesFootballNfl2

            view?.let { updateFavoriteStars() }
        }

        binding!!.favoritesPremierStarImg.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesSoccerEnglishLeague1
            else
                analyticsTracker?.analyticsFavoritesSoccerEnglishLeague2

            view?.let { updateFavoriteStars() }
        }

        // The five team layouts use the same pattern. Listeners go only on the five league star
        // images, not on the team stars.
        binding!!.favoritesRedSoxLayout.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesMlb1
            else
                analyticsTracker?.analyticsFavoritesMlb2
            view?.let { updateFavoriteStars() }
        }

        binding!!.favoritesBruinsLayout.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesHockeyNhl1
            else
                analyticsTracker?.analyticsFavoritesHockeyNhl2

            view?.let { updateFavoriteStars() }
        }

        binding!!.favoritesCelticsLayout.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesBasketballNba1
            else
                analyticsTracker?.analyticsFavoritesBasketballNba2

            view?.let { updateFavoriteStars() }
        }

        binding!!.favoritesPatriotsLayout.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesFootballNfl1
            else
                analyticsTracker?.analyticsFavoritesFootballNfl2

            view?.let { updateFavoriteStars() }
        }

        binding!!.favoritesLiverpoolLayout.setOnClickListener {
            if (isInitialSetup)
                analyticsTracker?.analyticsFavoritesSoccerEnglishLeague1
            else
                analyticsTracker?.analyticsFavoritesSoccerEnglishLeague2

            view?.let { updateFavoriteStars() }
        }

        if (isInitialSetup) {
            // A freshly created account takes over the favorites of the previous profile, if one is stored
            if (preferences!!.sharedPreferences.getBoolean("pref_new_account", false) &&
                !preferences?.sharedPreferences?.getString("pref_previous_profile_id", null).isNullOrBlank()
            ) {
                // The id was just checked non-blank, so this !! holds. It is removed before the
                // launch, so a second onViewCreated in this flow finds no id and takes the else
                // branch instead of launching RetrieveNewProfileCoroutine again.
                val pId = preferences?.sharedPreferences?.getString("pref_previous_profile_id", null)!!
                preferences?.sharedPreferences?.edit()?.remove("pref_previous_profile_id")?.apply()
                // Runs on the IO dispatcher inside the fragment's lifecycleScope, so it is
                // cancelled when the fragment is destroyed, not when only its view is. The block
                // receives the fragment itself and the saved id.
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = RetrieveNewProfileCoroutine(
                        this,
                        pId
                    )
                )
            } else {
                // Taken when pref_new_account is false or the stored id is null or blank, for
                // example on a second pass after the id was removed above.
                lifecycleScope.launch(Dispatchers.IO, block = RetrieveFavouritesCoroutine(this))
            }

            // Cleared on every initial-setup view creation, whichever of the two loads was
            // started.
            preferences?.sharedPreferences?.edit()?.remove("pref_is_previous_login")?.apply()
        }
    }

    /**
     * Callers must make sure a view exists, because the context check alone does not protect the
     * binding!! dereferences. That is why the click handlers wrap the call in view?.let and
     * onResume runs only after onViewCreated.
     */
    fun updateFavoriteStars() {
        // Fill the star of every league and team that is marked as favorite
        context?.let {
            // League stars call the one-argument p0_2.t with a league key, and only a true result
            // gives the filled drawable.
            if (p0_2.t("mlb")) {
                // Both branches assign a drawable to the background, so a star whose check now
                // returns false is reset to unfilled instead of keeping its earlier look.
                binding!!.favoritesMlbStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                binding!!.favoritesMlbStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }

            if (p0_2.t("nhl")) {
                binding!!.favoritesNhlStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                binding!!.favoritesNhlStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }

            if (p0_2.t("nba")) {
                binding!!.favoritesNbaStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                binding!!.favoritesNbaStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }

            if (p0_2.t("nfl")) {
                binding!!.favoritesNflStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                binding!!.favoritesNflStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }

            if (p0_2.t("premier_league")) {
                binding!!.favoritesPremierStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                binding!!.favoritesPremierStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }

            // Team stars call p0_2.v with both the league key and the team key, e.g. "mlb" and
            // "boston_red_sox" for this star, and are filled only when it returns true.
            if (p0_2.v(
                    "mlb",
                    "boston_red_sox"
                )
            ) {
                binding!!.favoritesRedSoxStarImg.background = ContextCompat.getDrawable(
                    it,
                    R.drawable.star_filled
                )
            } else {
                binding!!.favoritesRedSoxStarImg.background = ContextCompat.getDrawable(
                    it,
                    R.drawable.star_unfilled
                )
            }

            if (p0_2.v(
                    "nhl",
                    "boston_bruins"
                )
            ) {
                binding!!.favoritesBruinsStarImg.background = ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                binding!!.favoritesBruinsStarImg.background = ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }

            if (p0_2.v(
                    "nba",
                    "boston_celtics"
                )
            ) {
                binding!!.favoritesCelticsStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                binding!!.favoritesCelticsStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }

            if (p0_2.v(
                    "nfl",
                    "new_england_patriots"
                )
            ) {
                binding!!.favoritesPatriotsStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                binding!!.favoritesPatriotsStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }

            if (p0_2.v(
                    "premier_league",
                    "liverpool_fc"
                )
            ) {
                binding!!.favoritesLiverpoolStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_filled)
            } else {
                binding!!.favoritesLiverpoolStarImg.background =
                    ContextCompat.getDrawable(it, R.drawable.star_unfilled)
            }
        }
    }

    companion object {
        /**
         * The arguments key read in onCreate. Passing true opens the onboarding variant, and
         * leaving it out gives the account variant.
         */
        const val FLAG_INITIAL_SETUP = "FLAG_INITIAL_SETUP"
    }
}
