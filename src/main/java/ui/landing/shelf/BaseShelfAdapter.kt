/*
 * Base for the horizontal adapters inside a shelf row. It holds the shelf model and a mutable copy
 * of its items as cards, which getItemCount counts. It wraps the outer ShelfListener in a
 * ShelfEventListener that item views call. The wrapper mostly forwards calls, but it turns a card
 * click into a favorite toggle for categories or into a playlist selection for videos.
 * Shelf.ShelfViewHolder replaces model and cards when it rebinds a row.
 */
package ui.landing.shelf

import androidx.recyclerview.widget.RecyclerView
import app.landing.CategoryItem
import app.playback.NamedItem
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

abstract class BaseShelfAdapter<VH : RecyclerView.ViewHolder>(initialModel: Shelf.ShelfModel, listener:Shelf.ShelfListener) :
        RecyclerView.Adapter<VH>() {

    interface ItemActionListener {
        fun onTeamClick(team: CategoryItem)
        fun onTeamFavoriteToggle(team: CategoryItem)
        fun onCardClick(card: NamedItem)
        fun onItemSelected(viewHolder: Int, position: Int)
        fun onVideoPlay(viewHolder: BrightcoveVideoInfo, content:String)
        fun isLocked(): Boolean
    }

    var model: Shelf.ShelfModel = initialModel
    /**
     * A separate copy, so Shelf can diff these old cards against a new items list before swapping
     * them in.
     */
    var cards: ArrayList<NamedItem> = ArrayList(initialModel.items)
    val listener = ShelfEventListener(listener, this)

    override fun getItemCount(): Int = cards.size


    /**
     * Implements both interfaces, so item views and nested helpers can treat it as either listener
     * type.
     */
    class ShelfEventListener(val listener: Shelf.ShelfListener,
                             val adapter: BaseShelfAdapter<*>) : ItemActionListener, Shelf.ShelfListener {
        override fun onTeamClick(team: CategoryItem) = listener.onTeamClick(team)

        override fun onTeamFavoriteToggle(team: CategoryItem) = listener.onTeamFavoriteToggle(team)

        /**
         * A category card toggles the favorite rather than calling onTeamClick. Cards that are
         * neither a category nor a video are ignored.
         */
        override fun onCardClick(card: NamedItem) {
            if (card is CategoryItem) {
                listener.onTeamFavoriteToggle(card)
            } else if (card is BrightcoveVideoInfo) {
                // an expanded shelf plays from the selected video to the end of the shelf
                val position = if (adapter.model.expanded) adapter.cards.indexOf(card) else -1
                // Example: an expanded shelf with cards [A, B, C, D] and C tapped gives position 2
                // and the playlist [C, D]. A collapsed shelf, or a card not found in cards, gives
                // just [C].
                val playlist = if (position < 0) listOf(card) else adapter.cards.subList(position, adapter.cards.size)
                // Cards in the tail that are not videos are dropped from the playlist. The tapped
                // card stays first.
                onVideoPlaylistSelected(card, playlist.mapNotNull { it as? BrightcoveVideoInfo })
            }
        }

        override fun onVideoPlaylistSelected(videoInfo: BrightcoveVideoInfo, playlist: List<BrightcoveVideoInfo>) {
            listener.onVideoPlaylistSelected(videoInfo, playlist)
        }

        override fun onItemSelected(viewHolder: Int, position: Int) = listener.onItemSelected(viewHolder,position)
        override fun onVideoPlay(viewHolder: BrightcoveVideoInfo, content: String) = listener.onVideoPlay(viewHolder, content)
        override fun isLocked() = listener.isLocked()
    }
}
