/*
 * Custom ConstraintLayout that inflates the game-info layout into itself and keeps references to
 * the home, away and live-status child views, so callers can fill them through the public fields.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

class ScoreGameInfoView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    var game: TeamScores.Game? = null

    // ********* Views ***********
    lateinit var homeImageView: ImageView
    lateinit var homeTextView: TextView
    lateinit var homeScoreTextView: TextView

    lateinit var awayImageView: ImageView
    lateinit var awayTextView: TextView
    lateinit var awayScoreTextView: TextView

    lateinit var scoreLiveTextView: TextView


    /**
     * Runs during construction, so every lateinit view field is set before any caller can reach
     * it.
     */
    init {
        initViews()
    }

    private fun initViews() {
        // Passing this as the root attaches the inflated children to this view, which is why the
        // findViewById calls below, made on this, find them.
        View.inflate(context, R.layout.layout_score_detail_game_info, this)

        // Initial Home views
        homeImageView = findViewById(R.id.homeImageView)
        homeTextView = findViewById(R.id.homeTextView)
        homeScoreTextView = findViewById(R.id.homeScoreTextView)

        // Initial Away views
        awayImageView = findViewById(R.id.awayImageView)
        awayTextView = findViewById(R.id.awayTextView)
        awayScoreTextView = findViewById(R.id.awayScoreTextView)

        // Initial Score live text view
        scoreLiveTextView = findViewById(R.id.scoreLiveTextView)
    }
}
