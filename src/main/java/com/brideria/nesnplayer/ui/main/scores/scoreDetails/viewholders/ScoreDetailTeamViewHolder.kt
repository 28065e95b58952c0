/*
 * Shows one team's name and logo. The views are looked up once in init, and bind only overwrites
 * their content, so a recycled row keeps nothing from the previous team.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail

class ScoreDetailTeamViewHolder(view: View): RecyclerView.ViewHolder(view) {
    var scoreDetailTeamImageView: ImageView
    var scoreDetailTeamName: TextView

    init {
        scoreDetailTeamImageView = itemView.findViewById(R.id.scoreDetailTeamImageView)
        scoreDetailTeamName = itemView.findViewById(R.id.scoreDetailTeamName)
    }

    fun bind(team: GameDetail.Team) {
        scoreDetailTeamName.text = team.name
        // resourceId is used directly as the drawable resource id for the logo image.
        scoreDetailTeamImageView.setImageResource(team.resourceId)
    }
}
