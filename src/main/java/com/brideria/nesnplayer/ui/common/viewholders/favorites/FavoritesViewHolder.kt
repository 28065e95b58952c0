/*
 * Shows one team row with a star, a team image and the team name. Clicking the row flips the
 * team's selected flag. The bound Team is read at bind time and changed in place on each click, so
 * the star always matches the flag. The listener is notified after every flip.
 */
package com.brideria.nesnplayer.ui.common.viewholders.favorites

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder

class FavoritesViewHolder(parent: ViewGroup?, var listener: Listener?) : BaseViewHolder<FavoritesViewHolderModel>(R.layout.favorites_item, parent!!) {

    var starImg: ImageView = itemView.findViewById(R.id.favorites_item_star_img)
    var teamImg: ImageView = itemView.findViewById(R.id.favorites_item_team_img)
    var teamName: TextView = itemView.findViewById(R.id.favorites_item_team_txt)

    /**
     * The model, its data and its team must all be non-null, and team.resourceId must name a
     * drawable. The starting star follows the current selected flag.
     */
    override fun bind(model: FavoritesViewHolderModel?) {
        if (model!!.data!!.team!!.selected) {
            starImg.background = ContextCompat.getDrawable(itemView.context, R.drawable.star_filled)
        }
        else {
            starImg.background = ContextCompat.getDrawable(itemView.context, R.drawable.star_unfilled)
        }

        teamName.text = model.data?.team?.name
        teamImg.background = ContextCompat.getDrawable(itemView.context, model.data?.team?.resourceId!!)

        // Each bind replaces the earlier handler, and the handler captures the model. A click
        // therefore toggles the Team bound last; for example, false becomes true and the star
        // turns filled.
        itemView.setOnClickListener {
            if (model.data!!.team!!.selected) {
                model.data!!.team!!.selected = false
                starImg.background = ContextCompat.getDrawable(itemView.context, R.drawable.star_unfilled)
            }
            else {
                model.data!!.team!!.selected = true
                starImg.background = ContextCompat.getDrawable(itemView.context, R.drawable.star_filled)
            }

            listener?.isPressed()
        }
    }

    interface Listener {
        fun isPressed()
    }

}
