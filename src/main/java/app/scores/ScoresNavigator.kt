/*
 * Turns the presenter's navigation callbacks into screen changes. It either opens the favorites
 * activity with a slide animation, or swaps a detail or team fragment into the score_root
 * container of the screen's child fragment manager. Both screen and activity are assigned from
 * outside and cleared by refresh, after which the two fragment methods skip navigation.
 */
package app.scores

import android.content.Intent
import android.os.Bundle
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import app.scores2.TeamScoresFragment
import scoredetails.ScoreDetailsFragment

/**
 * The navigator for the [ScoresPresenter]
 */
class ScoresNavigator : ScoresCallbacks {

    /**
     * Its child fragment manager hosts the pushed fragments; while it is null, onScoreClicked and
     * onTeamClicked do nothing.
     */
    var screen: ScoresScreen? = null
    var activity: MainActivity? = null

    /**
     * Drops both references once the presenter stops, so they must be assigned again before
     * navigation works.
     */
    override fun refresh() {
        activity = null
        screen = null
    }

    override fun onDetach() {
        val intent = Intent(activity, FavoritesActivity::class.java)
        activity?.startActivity(intent)
        // Called after startActivity so the right-to-left slide applies to that transition.
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun onScoreClicked(selectedGame: TeamScores.Game, genericSport: String) {
        screen?.childFragmentManager?.beginTransaction()?.apply {
            // The named back stack entry lets a back press pop this replacement and restore the
            // previous content of score_root.
            addToBackStack("ScoreGame")
            replace(R.id.score_root, ScoreDetailsFragment.newInstance(
                selectedGame, null, genericSport, false))
            commit()
        }
    }

    override fun onTeamClicked(selectedTeam: TeamScores.Team, genericSport: String, isNotification: Boolean) {

        screen?.childFragmentManager?.let {

            val transaction = it.beginTransaction()
            transaction.addToBackStack("ScoreTeam")

            val fragment = TeamScoresFragment()
            val extras = Bundle()
            extras.putParcelable("selected_team", selectedTeam)
            extras.putString("selected_league", genericSport)
            // The team fragment receives the team, league and notification flag only through these
            // argument keys.
            extras.putBoolean("is_deep_link_standing", isNotification)
            fragment.arguments = extras

            transaction.replace(R.id.score_root, fragment)
            transaction.commit()
        }


    }

}
