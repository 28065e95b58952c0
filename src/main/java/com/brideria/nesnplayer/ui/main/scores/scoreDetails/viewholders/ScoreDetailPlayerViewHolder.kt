/*
 * Fills one player row: bind shades the row by its position, sets the name, and shows the single
 * stat chosen by key, labelled with the capitalized key.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail

class ScoreDetailPlayerViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    var scoreDetailPlayerImageView: ImageView
    var scoreDetailPlayerName: TextView
    var scoreDetailPlayerScore: TextView
    var scoreDetailPlayerScoreDetail: TextView

    init {
        scoreDetailPlayerImageView = itemView.findViewById(R.id.scoreDetailPlayerImageView)
        scoreDetailPlayerName = itemView.findViewById(R.id.scoreDetailPlayerName)
        scoreDetailPlayerScore = itemView.findViewById(R.id.scoreDetailPlayerScore)
        scoreDetailPlayerScoreDetail = itemView.findViewById(R.id.scoreDetailPlayerScoreDetail)
    }

    fun bind(player: GameDetail.Player, key: String) {
        // Alternate row backgrounds
        if(adapterPosition % 2 == 0) {
            view.background = view.context.getDrawable(R.color.white_complete)
        } else {
            view.background = view.context.getDrawable(R.color.watch_background_color)
        }

        scoreDetailPlayerName.text = player.name

        // An empty key or null or empty stats leaves score and label blank, so a recycled view
        // does not keep the previous player's text.
        scoreDetailPlayerScore.text = ""
        scoreDetailPlayerScoreDetail.text = ""
        if(key.isNotEmpty()) {
            val stats = player.stats
            if(stats != null && stats.isNotEmpty()) {
                val value = stats[key]
                // Whole Doubles drop the decimal part, so 12.0 shows as 12 while 12.5 stays 12.5;
                // values of any other type are shown through toString.
                scoreDetailPlayerScore.text = if (value is Double && value % 1.0 == 0.0) value.toLong().toString() else value.toString()
                // The key becomes the label with its first letter upper-cased, so points becomes
                // Points.
                scoreDetailPlayerScoreDetail.text = key.capitalize()
            }
        }
    }
}
