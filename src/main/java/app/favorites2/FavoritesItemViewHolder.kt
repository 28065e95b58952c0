/*
 * Binds a FavoritesItem to a row that shows the team logo, the display name and a star for
 * isFavorite. Each bind replaces the row's click listener with a StarClickListener that holds this
 * item and this holder. A click then flips the flag, redraws starImage and calls the optional
 * StarToggleListener.
 */
package app.favorites2

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import adapter.BaseViewHolder
import adapter.ItemWrapper
import f0.a_2

/**
 * The listener is public because StarClickListener reads it from the holder after each toggle.
 */
class FavoritesItemViewHolder(view: RecyclerView, val listener: StarToggleListener?) : BaseViewHolder(view, R.layout.favorites_item) {

    /**
     * This is public so that StarClickListener can swap its background when the row is clicked.
     */
    val starImage: ImageView = itemView.findViewById(R.id.favorites_item_star_img)
    private val teamImage: ImageView = itemView.findViewById(R.id.favorites_item_team_img)
    private val teamName: TextView = itemView.findViewById(R.id.favorites_item_team_txt)

    override fun bind(item: ItemWrapper<*>) {
        val itemWrapper: FavoritesItem? = item as FavoritesItem?
        val itemData = itemWrapper?.data
        // A null wrapper, null data or null team counts as not favorite, so the star is drawn
        // unfilled.
        val inFavorites = itemData?.team?.isFavorite == true

        // Set star image
        if (inFavorites) {
            starImage.background = a_2.a_3.b(itemView.context, R.drawable.star_filled)
        } else {
            starImage.background = a_2.a_3.b(itemView.context, R.drawable.star_unfilled)
        }

        teamName.text = itemWrapper?.data?.team?.getDisplayName()
        // When there is no team, a null drawable is set and the logo stays empty.
        teamImage.setImageDrawable(itemWrapper?.data?.team?.let { a_2.a_3.b(itemView.context, it.getLogoResId()) })
        // The whole row receives the click, not just the star image.
        itemView.setOnClickListener(StarClickListener(itemWrapper, this))
    }

    /**
     * This is called after every row click, once the flag and the star image have changed.
     */
    interface StarToggleListener {
        fun onStarToggled()
    }
}
