/*
 * Shows ShowItem schedule cards in a RecyclerView and highlights the card at selectedIndex.
 * onBindViewHolder fills the logos, title, artwork and badges from each item's schedule and
 * attaches a CardClickListener. That listener either moves selectedIndex and redraws every row, or
 * forwards the click to listener. updateItems replaces the list through a DiffUtil pass built on
 * CardDiffCallback.
 */
package app.showcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppPreferences
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.brideria.nesnplayer.R
import h0.f_2
import ui.schedule.ShowItem
import vt.t_2
import java.util.ArrayList

class WatchCardAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<ShowItem> = ArrayList()
    var listener: CardListener? = null
    /**
     * This is a position, not an item. updateItems leaves it unchanged, so after a list change it
     * marks whatever item now sits there. It starts at 0, which highlights the first card.
     */
    var selectedIndex = 0

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        val holder = holder as CardViewHolder
        val item: ShowItem = items[position]
        holder.itemView.apply {

            val channellogo = findViewById<MaterialCardView>(R.id.live_card)
            // A null or unrecognised title falls back to the NESN360 logo, and the same image goes
            // to both league views.
            val img = when (item.data?.title) {
                "NESN360" -> R.drawable.nesn360_exclusive_logo
                "NESN" -> R.drawable.mobile_nesn_channel
                "NESN+" -> R.drawable.mobile_nesn_plus_channel_logo
                else -> R.drawable.nesn360_exclusive_logo
            }
            holder.leagueInfoView?.setImageResource(img)
            holder.leagueTitleView?.setImageResource(img)

            // Set card text
            holder.programTitle.text = item.data?.schedule?.programName
            // Determine if channel is locked
            val locked: Boolean = listener?.isLocked() ?: false

            holder.lockedImage?.apply {
                if (locked) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }
            // The synopsis field serves as the artwork address; when it is null or empty, the
            // placeholder is loaded directly.
            val showLoadingImage = item.data?.schedule?.programSynopsis.isNullOrEmpty()

            if (showLoadingImage) {
                holder.brightcoveImageView?.apply {
                    Glide.with(holder.itemView.context).load(R.drawable.show_loading_image).into(this)
                }
            } else {
                holder.brightcoveImageView?.apply {
                    Glide.with(holder.itemView.context).load(item.data?.schedule?.programSynopsis).f(R.drawable.show_loading_image).into(this)
                }
            }

            val applicationContextForApp = context
            val preferences = AppPreferences(
                applicationContextForApp, "8.3.0"

            )
            holder.stream4kBadge?.apply {
                // The badge shows only when is4K is exactly true: null and false both become null
                // through takeIf and hide it.
                visibility = if (item.data?.schedule?.is4K.takeIf { it == true } == null) View.GONE else View.VISIBLE
            }
            // Toggle LIVE badge
            holder.liveView?.apply {
                val programName = item.data?.schedule?.programName
                // A null program name always hides the LIVE badge.
                visibility = if (programName != null && t_2.h0(programName, "LIVE", true)) View.VISIBLE else View.GONE
            }
            // Click listeners
            setOnClickListener(CardClickListener(holder, this@WatchCardAdapter, item))

            // The stroke is recomputed on every bind. Because a selection change refreshes the
            // whole range, the old card drops to width 1 gray and the new one gets width 2 lime.
            val strokeColorRes =
                if (selectedIndex == position) {
                    channellogo.strokeWidth = 2
                    R.color.nesn_lime
                } else {
                    channellogo.strokeWidth = 1
                    R.color.black_gray
                }
            channellogo.strokeColor =
                f_2.b_2.a(
                    resources,
                    strokeColorRes,
                    null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.watch_tablet_card,
                    parent,
                    false,
                )
        return CardViewHolder(itemView)
    }

    inner class CardViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable views may be absent from the layout and are skipped during binding;
         * programTitle is used without a null check.
         */
        val brightcoveImageView: ImageView? = itemView.findViewById(R.id.brightcove_imageView)
        val leagueInfoView: ImageView? = itemView.findViewById(R.id.league_info_view)
        val programTitle: TextView = itemView.findViewById(R.id.program_title)
        val stream4kBadge: ImageView? = itemView.findViewById(R.id.stream_4k_badge)
        val lockedImage: ImageView? = itemView.findViewById(R.id.media_route_locked_image_view)
        val leagueTitleView: ImageView? = itemView.findViewById(R.id.leagueTitle)
        val liveView: ImageView? = itemView.findViewById(R.id.league_live_view)
    }

    fun updateItems(newItems: List<ShowItem>) {
        // Both lists are copied first because items is cleared below, and the diff has to be
        // computed against the old contents before they are replaced.
        val oldList = ArrayList(items)
        val newList = ArrayList(newItems)

        // CardDiffCallback takes the new list first; passing true asks DiffUtil to detect moved
        // items.
        val diffResult = DiffUtil.calculateDiff(CardDiffCallback(newList, oldList), true)

        items.clear()
        items.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }
}
