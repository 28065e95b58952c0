/*
 * Renders one team's line on a score card: logo, short name, total score, a winner icon and one
 * cell per round. bind copies the team data into the views and rebuilds the round cells, padding
 * them with "-" up to the expected number of rounds. setWinnerState toggles the winner icon and
 * reapplies textColor to the name and score. setViewColor only stores that colour, so it affects
 * the next setWinnerState and round cells created later. Taps on the detail area are forwarded to
 * the listener, if one is set.
 */
package com.brideria.nesnplayer.ui.main.scores.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

import androidx.core.content.ContextCompat

class ScoreTeamRoundsView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0) {

    //Color variables
    private var textColor: Int = ContextCompat.getColor(context, R.color.warm_grey)

    //Layouts
    lateinit var scoreTeamImageView: ImageView
    lateinit var scoreWinnerTeamImageView: ImageView
    lateinit var scoreTeamNameTextView: TextView
    lateinit var scoreTeamTextView: TextView
    lateinit var scoreRoundsTeamLinearLayout: LinearLayout

    //Data
    var listener: ScoreView.OnScoreViewListener? = null

    /**
     * Set by bind; reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var team: TeamScores.Team

    init {

        inflate(context, R.layout.layout_score_team_round_item, this)

        scoreTeamImageView = findViewById(R.id.scoreTeamImageView)
        scoreWinnerTeamImageView = findViewById(R.id.scoreWinnerTeamImageView)
        scoreTeamNameTextView = findViewById(R.id.scoreTeamNameTextView)
        scoreTeamTextView = findViewById(R.id.scoreTeamTextView)
        scoreRoundsTeamLinearLayout = findViewById(R.id.scoreRoundsTeamLinearLayout)

        // The click does nothing while listener is null, so the listener may be attached after
        // inflation.
        findViewById<ConstraintLayout>(R.id.scoreTeamDetailConstraintLayout).setOnClickListener {
            listener?.openGameDetails()
        }
    }

    /**
     * Uses the current textColor at creation time. Each cell is 13sp, centred, zero-width with
     * weight 1, so all cells share the row equally.
     */
    fun createRoundView(text: String): TextView {
        val roundTextView = TextView(context)
        roundTextView.text = text
        roundTextView.setTextColor(textColor)
        roundTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        roundTextView.gravity = Gravity.CENTER
        roundTextView.layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        )

        return roundTextView

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun bind(team: TeamScores.Team, rounds: Int) {

        // Get all the team information
        this.team = team

        // Team Name
        scoreTeamNameTextView.text = team.shortName

        // Team Resource Id
        if (team.resourceId > 0) {
            scoreTeamImageView.setImageDrawable(
                ContextCompat.getDrawable(context, team.resourceId)
            )
        }

        // Team score
        scoreTeamTextView.text = team.totalScore.toString()

        // Create custom views for each period
        val periods: List<String> = team.periods ?: emptyList()

        // Cleared before each rebuild so recycled rows don't keep cells from an earlier team.
        scoreRoundsTeamLinearLayout.removeAllViews()

        if (periods.isNotEmpty()) {

            // Add a view for each period
            for (round in periods) {

                // A period value starting with "X" is shown as "-" instead of its raw text.
                val roundText: String = if (round.startsWith("X")) {
                    "-"
                } else {
                    round
                }

                val roundTextView = createRoundView(roundText)

                scoreRoundsTeamLinearLayout.addView(roundTextView)
            }


            // If periods is less than the number of rounds add the remaining ones
            if (periods.size < rounds) {
                // Pads up to the expected count: with periods ["3", "X1"] and rounds 4, the row
                // becomes "3", "-", "-", "-". If there are more periods than rounds, every period
                // still gets a cell and nothing is trimmed.
                for (round in periods.size + 1..rounds) {
                    val roundTextView = createRoundView("-")
                    scoreRoundsTeamLinearLayout.addView(roundTextView)
                }
            }

        } else {
            // With null or empty periods, the row gets one "-" cell per round; for rounds of 0 or
            // less it stays empty.
            for (round in 1..rounds) {
                val roundTextView = createRoundView("-")
                scoreRoundsTeamLinearLayout.addView(roundTextView)
            }
        }

    }

    fun setWinnerState(winState: Int) {
        // Values 0 and 2 hide the winner icon and 1 shows it; any other value leaves it as it was.
        // Whatever the value, the name and score text are then recoloured with textColor.
        when (winState) {
            // Default
            DEFAULT_VALUE -> {
                scoreWinnerTeamImageView.visibility = View.GONE
            }
            // Show the winner icon
            1 -> {
                scoreWinnerTeamImageView.visibility = View.VISIBLE
            }
            // Hide the winner icon
            2 -> {
                scoreWinnerTeamImageView.visibility = View.GONE
            }
        }

        // Update the text color
        scoreTeamNameTextView.setTextColor(textColor)
        scoreTeamTextView.setTextColor(textColor)
    }

    /**
     * Existing round cells keep their colour until bind runs again; the name and score change on
     * the next setWinnerState.
     */
    fun setViewColor(colorInt: Int) {
        textColor = colorInt
    }


}
