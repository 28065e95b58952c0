/*
 * Fills a schedule row for a game that has not started: the home and away short names, their
 * logos, and the start time as a formatted clock time followed by a localised start-time label.
 * setGame is the public entry and passes straight to setUpViewsByGame. A null game leaves every
 * view unchanged.
 */
package com.brideria.nesnplayer.ui.main.scores.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

import util.DateUtil

class ScoreScheduleView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0) {

    lateinit var scheduleTextView: TextView

    lateinit var homeTextView: TextView
    lateinit var awayTextView: TextView

    lateinit var homeImageView: ImageView
    lateinit var awayImageView: ImageView

    init {
        inflate(context, R.layout.layout_score_schedule_item, this)

        homeImageView = findViewById(R.id.homeImageView)
        homeTextView = findViewById(R.id.homeTextView)

        awayImageView = findViewById(R.id.awayImageView)
        awayTextView = findViewById(R.id.awayTextView)

        scheduleTextView = findViewById(R.id.scheduleTextView)
    }

    /**
     * Will set all the views on the game schedule
     *
     * @param game game object to get the team information
     */
    private fun setUpViewsByGame(game: TeamScores.Game?) {
        // Nothing is cleared when the game is null, so a reused view keeps whatever it showed
        // before.
        game?.let { game_ ->

            homeTextView.text = game_.home.shortName
            awayTextView.text = game_.away.shortName

            // Converts the start timestamp to an hour:minute AM/PM time. The result, a space and
            // the start-time string are then joined into one label.
            scheduleTextView.text = DateUtil.convertDateFormat(
                game_.start,
                "yyyy-MM-dd'T'HH:mm:ss",
                "h:mm a"
            ) +
                    " " + context.getString(R.string.start_time_txt)

            // Logos are set only for positive resource ids. With a zero or negative id the image
            // view keeps its current drawable, which may come from an earlier game.
            if (game_.home.resourceId > 0) {
                homeImageView.setImageDrawable(
                    context.getDrawable(game_.home.resourceId)
                )
            }

            if (game_.away.resourceId > 0) {
                awayImageView.setImageDrawable(
                    context.getDrawable(game_.away.resourceId)
                )
            }
        }
    }

    fun setGame(game: TeamScores.Game?) {
        setUpViewsByGame(game)
    }

}
