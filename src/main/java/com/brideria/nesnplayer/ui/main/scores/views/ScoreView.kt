/*
 * Renders one started game as a header above two team lines. setGame takes the period count from
 * the league key and the final status from the game status, binds the header, then colours, binds
 * and marks each team line from the two computed totals. Each team line's tap reads the current
 * game and forwards its home or away team to the listener set by setOnScoreViewListener. The
 * companion maps league keys to names, period counts and final statuses.
 */
package com.brideria.nesnplayer.ui.main.scores.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.databinding.LayoutScoreTeamItemBinding
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

/**
 * Score row of a game that has started: the period header (date, live or final) above one line per
 * team with its period scores and total. A tap on a team line goes to the ScoreViewListener.
 */
class ScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Inflating with this view as the parent adds the row's views at construction, so the bindings
     * exist before init runs.
     */
    private val binding = LayoutScoreTeamItemBinding.inflate(LayoutInflater.from(context), this)

    private var listener: ScoreViewListener? = null

    var game: TeamScores.Game? = null

    init {
        // The lambda reads game at tap time instead of capturing it now, while game is still null.
        binding.scoreTeamConstraintLayout1.listener = TeamLineListener { game?.home }
        binding.scoreTeamConstraintLayout2.listener = TeamLineListener { game?.away }
    }

    fun setOnScoreViewListener(listener: ScoreViewListener?) {
        this.listener = listener
    }

    /**
     * Shows the game: the number of period columns comes from the league key (nine innings, three
     * periods, four quarters, two halves), the winner mark from the totals once the game is over.
     * showDate puts the game's day above the periods (team score lists), showLive the live or
     * final mark.
     */
    fun setGame(game: TeamScores.Game?, selectedLeague: String, showDate: Boolean = false, showLive: Boolean = true) {
        this.game = game
        // A null game is stored, but the previous content stays on screen.
        game ?: return

        val rounds = getRounds(selectedLeague)
        val final = isFinal(game.status)

        binding.scoreRoundsConstraintLayout.bind(game.start, rounds, showDate, showLive)
        binding.scoreRoundsConstraintLayout.setStatus(if (final) 0 else 1)

        val homeTotal = game.home.computeTotal()
        val awayTotal = game.away.computeTotal()

        val activeColor = ContextCompat.getColor(context, R.color.layout_text)
        val inactiveColor = ContextCompat.getColor(context, R.color.warm_grey)

        // Only the losing side of a finished game is greyed. A tie or a game in progress keeps
        // both lines active; for example, a final 3-5 greys home and leaves away active.
        binding.scoreTeamConstraintLayout1.setViewColor(if (final && homeTotal < awayTotal) inactiveColor else activeColor)
        binding.scoreTeamConstraintLayout1.bind(game.home, rounds)
        binding.scoreTeamConstraintLayout2.setViewColor(if (final && awayTotal < homeTotal) inactiveColor else activeColor)
        binding.scoreTeamConstraintLayout2.bind(game.away, rounds)

        binding.scoreTeamConstraintLayout1.setWinnerState(winState(final, homeTotal, awayTotal))
        binding.scoreTeamConstraintLayout2.setWinnerState(winState(final, awayTotal, homeTotal))
    }

    private fun winState(final: Boolean, total: Int, otherTotal: Int): Int {
        if (!final) return ScoreTeamRoundsView.DEFAULT_VALUE
        return if (total > otherTotal) 1 else 2
    }

    private inner class TeamLineListener(private val team: () -> TeamScores.Team?) : OnScoreViewListener {
        override fun openGameDetails() {
            // team() reads game on each tap, so when game is null the listener receives null.
            listener?.onTeamSelected(team())
        }
    }

    /**
     * Told when the user taps one of the two team lines.
     */
    interface ScoreViewListener {
        fun onTeamSelected(team: TeamScores.Team?)
    }

    /**
     * Told by a team line (ScoreTeamRoundsView) that it was tapped.
     */
    interface OnScoreViewListener {
        fun openGameDetails()
    }

    companion object {

        /**
         * An ordered map, so the reverse lookup meets the keys in this order. Each name appears
         * once, so the first match is the only one.
         */
        private val LEAGUE_NAMES = linkedMapOf(
            "mlb" to "baseball",
            "nhl" to "hockey",
            "nba" to "basketball",
            "nfl" to "football",
            "premier_league" to "soccer"
        )

        /**
         * League name that the scores service takes and that the score rows show for a league key,
         * e.g. "baseball" for "mlb"; an unknown key gives an empty string.
         */
        @JvmStatic
        fun getSelectedLeagueName(leagueKey: String?): String {
            return LEAGUE_NAMES[leagueKey] ?: ""
        }

        /**
         * The league key for a league name given by getSelectedLeagueName, e.g. "mlb" for "baseball".
         */
        @JvmStatic
        fun getLeagueKeyNameFromName(leagueName: String?): String {
            // Names are compared case-insensitively, so "Hockey" gives "nhl". An unknown or null
            // name gives an empty string.
            return LEAGUE_NAMES.entries.firstOrNull { it.value.equals(leagueName, ignoreCase = true) }?.key ?: ""
        }

        @JvmStatic
        fun getRounds(leagueKey: String?): Int {
            // Unknown keys give 0 period columns.
            return when (leagueKey) {
                "mlb" -> 9
                "nhl" -> 3
                "nba", "nfl" -> 4
                "premier_league" -> 2
                else -> 0
            }
        }

        @JvmStatic
        fun isFinal(status: String?): Boolean {
            // Only these two strings count as finished; any other status, including null, is
            // treated as still in progress.
            return status == "complete" || status == "closed"
        }
    }
}
