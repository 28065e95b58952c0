/*
 * Handles a click on a favorites row. It flips the team's isFavorite flag, redraws the holder's
 * star to match, then notifies the holder's optional listener.
 */
package app.favorites2

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.brideria.nesnplayer.R
import f0.a_2

class StarClickListener(private val item: FavoritesItem?, private val holder: FavoritesItemViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        val context: Context = holder.itemView.context
        val image: ImageView = holder.starImage

        // A null item, data or team takes the add branch. The safe calls there set nothing, so
        // only the star turns filled.
        if (item?.data?.team?.isFavorite == true) {
            // user wants to remove team from favorites
            item?.data?.team?.isFavorite = false
            image.background = a_2.a_3.b(context, R.drawable.star_unfilled)
        } else {
            // user wants to add team to favorites
            item?.data?.team?.isFavorite = true
            image.background = a_2.a_3.b(context, R.drawable.star_filled)
        }
        // This runs on both branches, after the flag has changed.
        holder.listener?.onStarToggled()
    }
}
