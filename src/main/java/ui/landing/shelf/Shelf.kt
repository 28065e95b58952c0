/*
 * Outer adapter listing shelves. Each row holds a horizontal RecyclerView with its own
 * BaseShelfAdapter. The full shelves list is kept alongside flattenedShelves, a copy with hidden
 * shelves removed; positions, counts and diffs all use that copy. A row's view type selects
 * CardShelfViewHolder, which creates a CardShelfAdapter, or TeamShelfViewHolder, which creates a
 * LandingShelfAdapter. Callers change shelves or a shelf's items, then call dispatchDiff or
 * onUpdateShelf so the visible list and the notifications follow. A "lock" payload is relayed to
 * the inner landing adapter instead of rebinding the row.
 */
package ui.landing.shelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.landing.CategoryItem
import app.zenralix.picker.DispatchingClickListener
import app.playback.NamedItem
import app.ui.ListDiffCallback
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.landing.model.CardType
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team

abstract class Shelf(shelves: List<ShelfItem>, open val listener:ShelfListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ShelfListener {
        fun onTeamClick(team: CategoryItem)
        fun onTeamFavoriteToggle(team: CategoryItem)
        fun onVideoPlaylistSelected(videoInfo: BrightcoveVideoInfo, playlist: List<BrightcoveVideoInfo>)
        fun onItemSelected(viewHolder: Int, position: Int)
        fun onVideoPlay(viewHolder: BrightcoveVideoInfo, content:String)
        fun isLocked(): Boolean
    }

    interface ShelfItem {
        val isHidden: Boolean
    }

    /**
     * A shelf counts as hidden when it is named "Sports" or has no items. items is mutable, so
     * visibility can change after construction.
     */
    class ShelfModel(val name: String,
                     val cardType: CardType,
                     val type: String,
                     val expanded: Boolean,
                     val title: String? = null,
                     var items: List<NamedItem> = emptyList()) : ShelfItem {
        override val isHidden: Boolean
            get() = name == "Sports" || items.isEmpty()
    }

    companion object {
        const val CARD_TYPE_NESN = 1
        const val CARD_TYPE_CONTENT = 2

        /**
         * Filters into a new ArrayList, so the visible list is a separate copy holding the same
         * shelf instances.
         */
        fun buildVisibleShelves(shelves: List<ShelfItem>) =
            shelves.filterTo(ArrayList<ShelfItem>()) { !it.isHidden }
    }

    /**
     * Reassigning shelves has no visible effect until dispatchDiff rebuilds flattenedShelves.
     */
    var shelves: List<ShelfItem> = shelves
    var flattenedShelves = buildVisibleShelves(shelves)

    override fun getItemCount(): Int {
        return flattenedShelves.size
    }

    /**
     * Only ShelfModel rows have a type. An out-of-range position (null) or another ShelfItem
     * throws NoWhenBranchMatchedException.
     */
    override fun getItemViewType(position: Int): Int = when (val shelf = flattenedShelves.getOrNull(position)) {
        is ShelfModel -> when (shelf.cardType) {
            CardType.MiniCompact,
            CardType.Poster,
            CardType.MiniPoster,
            CardType.WidePoster,
            CardType.FullWidthPoster,
            CardType.Tag,
            CardType.Sports,
            CardType.Category -> Shelf.CARD_TYPE_CONTENT
            else -> Shelf.CARD_TYPE_NESN
        }
        else -> throw NoWhenBranchMatchedException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder from onCreateViewHolder is a ShelfOwner, so the cast holds for rows this
        // adapter created.
        return (holder as ShelfOwner).bindShelf(flattenedShelves[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        return bindWithPayloads(holder as ShelfOwner, position, payloads)
    }

    abstract fun getItemLayoutRes(): Int

    open fun bindWithPayloads(holder: ShelfOwner, position: Int, payloads: List<Any>) {
        when {
            // An empty payload list triggers a full rebind. A "lock" payload only relays to the
            // inner adapter. Other payloads change nothing.
            payloads.isEmpty() -> onBindViewHolder(holder, position)
            payloads.contains("lock") -> applyLockState(holder)
        }
    }

    // forwards the "lock" payload to every item of a nested landing shelf
    open fun applyLockState(holder: ShelfOwner) {
        (holder as? ShelfViewHolder)
                ?.recyclerView
                ?.adapter
                ?.run { this as? LandingShelfAdapter }
                ?.run { notifyItemRangeChanged(0, itemCount, "lock") }
    }

    /**
     * getItemViewType only yields 1 or 2, and 0 is rejected. Any nonzero type other than
     * CARD_TYPE_CONTENT gets a team holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShelfOwner {
        if (viewType == 0) throw NoWhenBranchMatchedException()
        // Both holder kinds inflate the same row layout from getItemLayoutRes.
        val view = LayoutInflater.from(parent.context).inflate(getItemLayoutRes(), parent, false)

        val l = listener
        return when (viewType) {
            CARD_TYPE_CONTENT -> CardShelfViewHolder(view, l)
            else -> TeamShelfViewHolder(view, l)
        }
    }


    abstract class ShelfOwner(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindShelf(shelf: ShelfItem)
    }

    /**
     * Binds a ShelfModel into its row and reuses the inner adapter when one is already attached.
     * The subclass decides which adapter to create the first time.
     */
    abstract class ShelfViewHolder(view: View, val listener:ShelfListener) : ShelfOwner(view) {

        val headerView: TextView = view.findViewById(R.id.txtHeader)
        val recyclerView: RecyclerView = view.findViewById(R.id.watch_recycler)
        val logoView = view.findViewById<ImageView>(R.id.team_logo)
        val viewMoreView = view.findViewById<TextView>(R.id.txtViewMore)

        override fun bindShelf(shelf: ShelfItem) {
            val txtViewMore = viewMoreView
            val iLogo = logoView
            val recyclerView = recyclerView
            val txtHeader = headerView

            if (shelf is ShelfModel) {
                // The layout manager is created once and kept across rebinds of a recycled row.
                if(recyclerView.layoutManager == null) {
                    recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                }

                txtHeader.text = shelf.name
                txtHeader.visibility = if (shelf.name.isBlank()) View.GONE else View.VISIBLE
                recyclerView.visibility = View.VISIBLE

                var filter: Team? = null

                // Looks for a favorite-league team whose name equals the shelf name, and the first
                // match wins. A null league list means no match.
                outerFilter@for (league in FavoritesHelper.getLeagueList().orEmpty()) {
                    for (team in league.teams) {
                        if (shelf.name == team.name) {
                            filter = team
                            break@outerFilter
                        }
                    }
                }

                // Only shelves named after a known team show the team logo and the view-more link.
                if(filter != null) {
                    iLogo?.visibility = View.VISIBLE
                    txtViewMore?.visibility = View.VISIBLE
                    iLogo?.setImageDrawable(ContextCompat.getDrawable(itemView.context, filter.resourceId))
                } else {
                    iLogo?.visibility = View.GONE
                    txtViewMore?.visibility = View.GONE
                }

                // The click listener is set on every ShelfModel bind, even when the link is
                // hidden.
                txtViewMore?.setOnClickListener(
                        DispatchingClickListener(1, this, shelf))

                val adapter = recyclerView.adapter

                if (adapter is BaseShelfAdapter<*>) {
                    val items = ArrayList(shelf.items)
                    // The same model instance means an item update, so old cards are diffed
                    // against the new copy. cards is assigned before dispatch so the adapter
                    // reports the new count when notified. A different model replaces everything
                    // and refreshes in full.
                    if (shelf === adapter.model) {
                        DiffUtil.calculateDiff(ListDiffCallback(adapter.cards, items), false).apply {
                            adapter.cards = items /*new*/
                            dispatchUpdatesTo(adapter)
                        }
                    } else {
                        adapter.model = shelf
                        adapter.cards = items
                        adapter.notifyDataSetChanged()
                    }
                } else recyclerView.adapter = createShelfAdapter(shelf, listener)
            } else {
                // A non-ShelfModel item leaves the row with every view hidden.
                txtHeader.visibility = View.GONE
                recyclerView.visibility = View.GONE
                iLogo?.visibility = View.GONE
                txtViewMore?.visibility = View.GONE
            }
        }

        abstract fun createShelfAdapter(shelf: ShelfModel, listener: ShelfListener): BaseShelfAdapter<*>

        companion object {
            val defaultFlag = 0
        }
    }

    class CardShelfViewHolder(v: View, l: ShelfListener) : ShelfViewHolder(v, l) {
        override fun createShelfAdapter(shelf: ShelfModel, listener: ShelfListener)
                = CardShelfAdapter(shelf, this, listener)
    }

    class TeamShelfViewHolder(v: View, l: ShelfListener) : ShelfViewHolder(v, l) {
        override fun createShelfAdapter(shelf: ShelfModel, listener: ShelfListener)
                = LandingShelfAdapter(shelf, this, listener)
    }

    /**
     * Assigning flattenedShelves before dispatchUpdatesTo makes getItemCount agree with the insert
     * and remove callbacks as they arrive.
     */
    fun dispatchDiff(areContentsTheSame: ((ShelfItem, ShelfItem) -> Boolean)?) {
        // Rebuilds the visible list from shelves; areContentsTheSame decides whether two matching
        // items have the same contents.
        val updated = buildVisibleShelves(shelves)
        DiffUtil.calculateDiff(ListDiffCallback(flattenedShelves, updated, areContentsTheSame = areContentsTheSame), false)
                .apply {
                    flattenedShelves = updated
                    dispatchUpdatesTo(this@Shelf)
                }
    }

    /**
     * Compares current visibility with membership in the visible list. A listed shelf that is now
     * hidden, or an unlisted one now visible, goes through dispatchDiff, which removes or inserts
     * it. Example: a shelf at index 3 that is still visible gets notifyItemRangeChanged(3, 1,
     * flag). An unlisted hidden shelf triggers nothing. indexOf uses equals, which ShelfModel does
     * not override, so matching is by instance.
     */
    fun onUpdateShelf(shelf: ShelfItem, flag: Any?) {
        val hidden = shelf.isHidden
        val idx = flattenedShelves.indexOf(shelf)
        when {
            // The lambda reports equal contents for every item except this shelf, so only it is
            // marked changed.
            idx >= 0 && hidden || idx < 0 && !hidden
            -> dispatchDiff({ _, new: ShelfItem -> new !== shelf })

            idx >= 0 -> notifyItemRangeChanged(idx, 1, flag)
        }
    }
}
