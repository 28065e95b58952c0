/*
 * Binds a shelf's cards into layouts chosen by the shelf's card type. getItemViewType returns a
 * layout resource id, and onCreateViewHolder inflates that id directly, so every type shares one
 * CardViewHolder whose views are looked up as optional. Binding loads the card image from its id
 * as a URL. For a CategoryItem it falls back to a bundled drawable or a remote logo. It also hides
 * empty names and wires the icon and tag clicks to the adapter's ShelfEventListener.
 */
package ui.landing.shelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.landing.CategoryItem
import com.bumptech.glide.Glide
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.landing.model.CardType
import config.RemoteConfigHolder

class CardShelfAdapter(model: Shelf.ShelfModel, val parentShelf: Shelf.ShelfOwner, listener: Shelf.ShelfListener) : BaseShelfAdapter<RecyclerView.ViewHolder>(model, listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout resource returned by getItemViewType, not a small enum value.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return CardViewHolder(parentShelf, view)
    }

    class CardViewHolder(val shelfParent: Shelf.ShelfOwner, view: View) : RecyclerView.ViewHolder(view) {

        /**
         * These are nullable because each layout contains only some of these views. Binding skips
         * the views that are absent.
         */
        val iconView: ImageView? = view.findViewById(R.id.category_icon)
        val nameView: TextView? = view.findViewById(R.id.category_name)
        val tagView: TextView? = view.findViewById(R.id.tag_item)
        /**
         * Read from remote config each time a holder is created. The fixed default is used when no
         * config or URL is present.
         */
        val logoBaseUrl = RemoteConfigHolder.remoteApi?.appUrls?.leagueLogoBaseUrl
                ?: "https://team-logos.example/"
    }

    override fun getItemViewType(position: Int): Int {
        return when (model.cardType) {
            CardType.MiniCompact -> R.layout.item_landing_mini_compact
            CardType.Poster -> R.layout.item_landing_poster
            CardType.WidePoster -> R.layout.item_landing_wide_poster
            CardType.MiniPoster -> R.layout.item_landing_mini_poster
            CardType.FullWidthPoster -> R.layout.item_landing_full_width_poster
            CardType.Sports -> R.layout.item_landing_sports
            CardType.Tag -> R.layout.item_landing_tag
            else -> R.layout.item_landing_category
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardHolder = holder as CardViewHolder
        // The position indexes model.items while the count comes from cards, so both must hold the
        // same items at bind time.
        val card = model.items[position]

        // Bundled drawables are only considered when the shelf name is exactly "Teams".
        val isTeams = model.name == "Teams"

        val listener = this.listener
        cardHolder.iconView?.apply {
            // The card id doubles as the image URL. Any non-empty id is loaded through Glide.
            val imageUrl = card.id
            if (imageUrl.length > 0) {
                Glide.with(this).load(imageUrl).into(this)
            } else if (card is CategoryItem) {
                // bundled drawables are used for team shelves, remote logos otherwise
                val logoId = card.logoName
                // getIdentifier returns 0 when no drawable has that name. A null logoName gives a
                // null id. Either case falls through to the remote logo.
                val id = logoId?.let { resources.getIdentifier(it, "drawable", context.packageName) }
                if (id == null || id == 0 || !isTeams) {
                    // Example: logoName "Red Sox" becomes logoBaseUrl + "Red_Sox.png", with spaces
                    // replaced by underscores.
                    val logoUrl = cardHolder.logoBaseUrl + logoId?.replace(" ", "_") + ".png"
                    Glide.with(this)
                            .load(logoUrl)
                            .into(this)
                } else {
                    setImageResource(id)
                }
            } else Glide.with(this).clear(this)

            // A new listener is attached on each bind, carrying that card, holder and position.
            setOnClickListener(CardShelfClickListener(listener, card, cardHolder, position))
        }
        cardHolder.nameView?.apply {
            // An empty name collapses the view so the layout closes the gap. The text is still
            // assigned afterwards.
            if (card.name == "")
                this.visibility = View.GONE
            else
                this.visibility = View.VISIBLE
            text = card.name
        }
        cardHolder.tagView?.apply {
            text = card.name
            // Action 0 makes a tag click forward onTeamClick to the ShelfEventListener when the
            // card is a CategoryItem.
            setOnClickListener(ActionClickListener(0, card, listener))
        }

    }

}
