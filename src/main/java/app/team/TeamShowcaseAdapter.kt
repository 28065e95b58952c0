/*
 * Adapts the team shelf list by adding a showcase view type for the header item and passing every
 * other item to the Shelf base class. An item that is a ShowcaseShelf gets TYPE_SHOWCASE and is
 * inflated from TeamShowcaseBinding. Its holder fills in the title, subtitle and logo, then picks
 * a next-game or on-now label from the current time against the game window. On each bind, and on
 * lock-state updates, it consults the listener's isLocked for the watch button icon. A button
 * click sends the bound window to onNextGameSelected.
 */
package app.team

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TeamShowcaseBinding
import app.landing.TeamContent
import com.bumptech.glide.Glide
import com.brideria.nesnplayer.R
import ui.landing.shelf.Shelf
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class TeamShowcaseAdapter(data : List<Shelf.ShelfItem>, listener: TeamPresenter) : Shelf(data, listener) {
    /**
     * Narrows the base listener type to TeamListener so holders can call the team callbacks.
     */
    override val listener: TeamListener = listener

    override fun getItemViewType(position: Int): Int {
        return if (flattenedShelves[position] is ShowcaseShelf) {
            ShowcaseViewHolder.TYPE_SHOWCASE
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.item_landing_shelf
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShelfOwner {
        return if (viewType == ShowcaseViewHolder.TYPE_SHOWCASE) {
            ShowcaseViewHolder(
                TeamShowcaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            , listener)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Only the showcase holder's watch button is handled here; other holders keep the base lock
     * handling.
     */
    override fun applyLockState(holder: ShelfOwner) {
        if (holder is ShowcaseViewHolder) {
            holder.binding.watchNowButton.setIconResource(if (holder.listener.isLocked()) 0 else R.drawable.lock_icon)
        } else {
            super.applyLockState(holder)
        }
    }
    /**
     * isHidden is always false, so the showcase header is never filtered out as hidden.
     */
    class ShowcaseShelf(val header: TeamContent.Header, val window: TeamContent.Game?) : ShelfItem {
        override val isHidden: Boolean
            get() = false
    }

    class ShowcaseViewHolder(val binding: TeamShowcaseBinding, val listener: TeamListener) : ShelfOwner(binding.root) {

        /**
         * The window is read at click time, so a click uses the latest bound shelf and does
         * nothing when it has no window.
         */
        init {
            binding.watchNowButton.setOnClickListener {
                shelf?.window?.run {
                    listener.onNextGameSelected(this)
                }
            }
        }

        var shelf : ShowcaseShelf? = null
        override fun bindShelf(shelf: ShelfItem) {
            // A non-showcase item leaves shelf null, hides the whole row and returns before any
            // field is filled.
            this.shelf = shelf as? ShowcaseShelf
            itemView.apply {
                if (this@ShowcaseViewHolder.shelf != null) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                    return
                }
                val header = this@ShowcaseViewHolder.shelf!!.header
                binding.title.text = header.title
                binding.subtitle.text = header.subtitle
                // A null logo URL passes null to Glide instead of a parsed Uri.
                Glide.with(this).load(header.logoImageUrl?.let {
                    Uri.parse(header.logoImageUrl)
                }).into(binding.logo)
                var label : Int? = null
                val nextGameLabel = binding.nextGameLabel
                val nextGameMetadata = binding.nextGameMetadata
                var metadataStr = ""
                val window = this@ShowcaseViewHolder.shelf!!.window
                var nowPlaying = false
                if (window == null) {
                    nextGameLabel.visibility = View.GONE
                    nextGameMetadata.visibility = View.GONE
                } else {
                    val now = System.currentTimeMillis()
                    // Before the start the label is next game. From the start until start plus
                    // duration it is on now and the button shows. Later it stays null, which hides
                    // both label views even though a window exists.
                    if (now < window.startTime) {
                        label = R.string.team_next_game
                    } else if (now < (window.startTime + window.duration)) {
                        label = R.string.team_on_now
                        nowPlaying = true
                    }
                    label?.let {
                        // Metadata is the formatted start time, followed by " | " and the subtitle
                        // when the subtitle is not blank.
                        metadataStr = mutableListOf(
                            DATE_FORMAT.format(
                                Instant.ofEpochMilli(
                                    window.startTime
                                )
                            )
                        ).apply {
                            window.subTitle.takeUnless { it.isBlank() }?.let {
                                add(it)
                            }
                        }.joinToString(separator = " | ")
                    }
                }

                if (label == null) {
                    nextGameLabel.visibility = View.GONE
                    nextGameMetadata.visibility = View.GONE
                } else {
                    nextGameLabel.apply {
                        text = itemView.context.getString(label)
                        visibility = View.VISIBLE
                    }
                    nextGameMetadata.apply {
                        text = metadataStr
                        visibility = View.VISIBLE
                    }
                }
                binding.watchNowButton.apply {
                    visibility = if (nowPlaying) View.VISIBLE else View.GONE
                    setIconResource(if (listener.isLocked()) 0 else R.drawable.lock_icon)
                }
                // Every bind reports the header to the listener, which updates the display title.
                listener.onShelfClicked(this@ShowcaseViewHolder.shelf!!)
            }
        }

        companion object {
            const val TYPE_SHOWCASE = 0
        }
    }

    companion object {
        /**
         * Prints month abbreviation, day and 12-hour time with AM/PM in US English. The zone is
         * set because an Instant carries no zone from which to take these fields.
         */
        val DATE_FORMAT = DateTimeFormatter.ofPattern("MMM d, h:mm a", Locale.US).withZone(ZoneId.systemDefault())
    }
}
