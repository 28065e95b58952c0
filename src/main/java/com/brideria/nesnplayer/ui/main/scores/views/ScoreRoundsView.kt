/*
 * Draws the header row of a score card: an optional formatted date, an optional live or final
 * badge, and a row of numbered round labels. bind rebuilds the round labels and toggles both
 * optional views. setStatus chooses the badge text and background. setViewColor changes the colour
 * used only for round labels built later, so it has to be called before bind to take effect.
 */
package com.brideria.nesnplayer.ui.main.scores.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brideria.nesnplayer.R

import util.DateUtil

import androidx.core.content.ContextCompat

class ScoreRoundsView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0) {

    lateinit var scoreRoundsLinearLayout: LinearLayout
    lateinit var scoreDateTextView: TextView
    lateinit var scoreLiveTextView: TextView

    /**
     * Starts as warm grey and is read only when setUpRoundViews creates labels, so labels that
     * already exist keep their old colour.
     */
    private var textColor: Int = ContextCompat.getColor(context, R.color.warm_grey)

    init {
        inflate(context, R.layout.layout_score_rounds_item, this)
        scoreDateTextView = findViewById(R.id.scoreDateTextView)
        scoreLiveTextView = findViewById(R.id.scoreLiveTextView)
        scoreRoundsLinearLayout = findViewById(R.id.scoreRoundsLinearLayout)
    }

    /**
     * Sets up dynamic views which shows the number of rounds.
     *
     * @param rounds Number of rounds
     */
    private fun setUpRoundViews(rounds: Int) {

        // Clearing first makes each bind rebuild the row from scratch, so a recycled view never
        // keeps labels from an earlier bind.
        scoreRoundsLinearLayout.removeAllViews()

        // For rounds = 3 this adds labels "1", "2" and "3". For rounds of 0 or less the range is
        // empty and the row stays blank.
        for (i in 1..rounds) {

            val roundText = i.toString()

            val textView = TextView(context)
            textView.text = roundText
            textView.setTextColor(textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            textView.gravity = Gravity.CENTER

            // A zero width with weight 1 makes every label take an equal share of the row, so
            // three labels each get a third of it.
            val params = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            textView.layoutParams = params

            scoreRoundsLinearLayout.addView(textView)

        }

    }

    fun bind(date: String, rounds: Int, showDateHeader: Boolean, showLiveOrFinal: Boolean) {
        setUpRoundViews(rounds)

        // Date View
        if (showDateHeader) {
            scoreDateTextView.visibility = View.VISIBLE
            // Reparses an ISO-style timestamp without a zone into the weekday name followed by
            // month and day. The date string must match the input pattern for the conversion in
            // DateUtil to succeed.
            scoreDateTextView.text = DateUtil.convertDateFormat(
                date,
                "yyyy-MM-dd'T'HH:mm:ss",
                "EEEE, MM-dd"
            )
        } else {
            scoreDateTextView.visibility = View.GONE
        }

        // Live or Final text
        if (showLiveOrFinal) {
            scoreLiveTextView.visibility = View.VISIBLE
        } else {
            scoreLiveTextView.visibility = View.GONE
        }
    }

    /**
     * Set the text in the live or final textview
     * Index 0 will always be Final and index 1 will always be live
     * @param status 0 for final, 1 for live
     */
    fun setStatus(status: Int) {
        // Any value other than 0 or 1 leaves the badge text and background as they were. The badge
        // is shown or hidden only by bind.
        when (status) {
            0 -> {
                scoreLiveTextView.text = context.getString(R.string.final_txt)
                scoreLiveTextView.background = context.getDrawable(R.drawable.black_rounded_corner)
            }
            1 -> {
                scoreLiveTextView.text = context.getString(R.string.live)
                scoreLiveTextView.background = context.getDrawable(R.drawable.green_rounded_corner)
            }
        }
    }


    fun setViewColor(color: Int) {
        // Only stores the colour; callers must rebind for existing labels to pick it up.
        textColor = color
    }

}
