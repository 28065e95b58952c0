/*
 * Binds Brightcove videos into one of two card layouts, chosen for the whole adapter by the
 * hightlight flag. A full bind fills in the poster, text labels and click handlers for the card
 * type. A payload bind only refreshes the lock icon through VideoViewHolder.bind. Clicks go
 * through a VideoClickAction, which passes the tapped video and the rest of the list after it to
 * the shelf listener.
 */
package app.category

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.CategoryItemCardBinding
import app.binding.HighlightsItemCardBinding
import config.RemoteConfigHolder
import com.bumptech.glide.Glide
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import java.util.Locale
import app.category.VideoCardListener as ShelfListener
import ui.listener.DebugTransitionClickListener
import util.DateUtil

class HighlightsAdapter(
        list: ArrayList<BrightcoveVideoInfo>,
        val listener: ShelfListener,
        val hightlight: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val list: ArrayList<BrightcoveVideoInfo> = list

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A non-empty payload means only the lock state changed, so just bind runs and the images and
     * labels are not reloaded.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val vh = (holder as VideoViewHolder)

        if (payloads.isEmpty()) {
            onBindViewHolder(vh, position)
        } else {
            vh.bind(list[position], listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = (holder as VideoViewHolder)
        val videos = list
        val listener = listener
        val item = videos[position]
        // A new action is created on each bind, so a click uses the list as it was when this row
        // was last bound.
        val videoClickAction = VideoClickAction(videos, item, listener)

        when (val binding = vh.binding) {
            is CategoryItemCardBinding -> {
                binding.videoLength.text = DateUtil.formatVideoLength(item.getDuration())
                binding.videoLength.setTypeface(null, Typeface.BOLD)
                val video_desc = item.name
                val videoDescView = binding.videoDesc
                videoDescView.setText(video_desc)

                Glide.with(vh.itemView.context)
                        .load(item.getPoster())
                        .placeholder(R.drawable.card_view_loading_image)
                        .into(binding.videoImage)

                // Either name can be null, and each null hides its view; the middle dot appears
                // only when both names are present.
                val tag_name = FavoritesHelper.getMatchingTagNames(item.getTags())
                val team_name = FavoritesHelper.getMatchingTeamNames(item.getTags())

                val leagueView = binding.leagueName

                // Views are hidden when their value is missing, so a recycled view does not keep
                // the label from an earlier item.
                if (tag_name != null) {
                    // Locale.US keeps the uppercase result independent of the device language.
                    val tag_name_cap = tag_name.uppercase(Locale.US)

                    leagueView.text = tag_name_cap
                    leagueView.visibility = View.VISIBLE
                } else {
                    leagueView.text = ""
                    leagueView.visibility = View.GONE
                }

                if (team_name != null) {

                    // Splits on single spaces and capitalizes each word, so "boston red sox"
                    // becomes "Boston Red Sox". Repeated spaces produce empty words, which
                    // WordCapitalizer returns unchanged.
                    val split_team = team_name.split(" ")
                    val cap_team_name = split_team.joinToString(
                            separator = " ",
                            transform = WordCapitalizer
                    )
                    val teamView = binding.teamName
                    teamView.text = cap_team_name
                    teamView.visibility = View.VISIBLE

                    leagueView.visibility = View.VISIBLE
                } else {
                    binding.teamName.visibility = View.GONE
                }

                if (tag_name != null && team_name != null) {
                    val middleDotView = binding.middleDot

                    middleDotView.text = " • "
                    middleDotView.visibility = View.VISIBLE
                } else {
                    binding.middleDot.visibility = View.GONE
                }

                binding.videoImage.setOnClickListener(DebugTransitionClickListener(videoClickAction, 1))
                videoDescView.setOnClickListener(ClickListener(videoClickAction, 0))

                val moreActionListener = VideoClickListener(item, listener)
                binding.moreActions.setOnClickListener(moreActionListener)
            }
            is HighlightsItemCardBinding -> {
                val imageView = binding.videoImage
                Glide.with(vh.itemView.context)
                        .load(item.getPoster())
                        .placeholder(R.drawable.card_view_loading_image)
                        .into(imageView)

                // The pair's first value is the date that DateUtil.formatTime formats, and the
                // second is the description text.
                val labels = item.createHighlightLabels(vh.itemView.context)
                val videoDate = labels.first
                val description = labels.second

                binding.videoDesc.setText(description)
                binding.videoDate.text = DateUtil.formatTime(videoDate)


                // Falls back to the highlights_default_custom_fields string when the video has no
                // custom fields or no overtime value.
                val overtime = item.getCustomFields()?.getOvertime()
                        ?: vh.itemView.context.getString(R.string.highlights_default_custom_fields)

                binding.overtime.text = overtime

                val accountClickListener = AccountClickListener(videoClickAction, 0)
                binding.videoImage.setOnClickListener(accountClickListener)
                binding.videoDesc.setOnClickListener(BetsClickListener(videoClickAction, 0))
                // NavClickListener in mode 0 casts its target to (View) -> Unit and invokes it, so
                // a tap anywhere on the card runs the same VideoClickAction.
                binding.root.setOnClickListener(NavClickListener(videoClickAction, 0))
            }
        }

        // Runs after the when block so both card types get their lock icon set on every full bind.
        vh.bind(item, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout depends only on the hightlight flag, so every row uses the same layout and
        // viewType is not consulted.
        return when {
            hightlight -> {
                val itemView = inflater
                        .inflate(R.layout.layout_hightlights_item_card_view, parent, false)

                HighlightsItemCardBinding.bind(itemView).run {
                    VideoViewHolder(this)
                }
            }
            else -> {
                val itemView = inflater
                        .inflate(R.layout.layout_category_item_card_view, parent, false)

                CategoryItemCardBinding.bind(itemView).run {
                    VideoViewHolder(this)
                }
            }
        }
    }

    /**
     * Holds the binding as the general ViewBinding type; bind and onBindViewHolder check its
     * concrete class to decide which views exist.
     */
    class VideoViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(videoInfo: BrightcoveVideoInfo, listener: ShelfListener) {

            when (binding) {
                is CategoryItemCardBinding -> {
                    // The lock shows only when the listener reports no access and the video's
                    // account id equals the VOD account id from remote config. A video from any
                    // other account never shows the lock.
                    binding.lockedImage.visibility =
                            if (listener.hasAccess() || videoInfo.getAccountId() != RemoteConfigHolder.getVodAccountId()) View.GONE else View.VISIBLE

                }
                is HighlightsItemCardBinding -> {
                    binding.lockedImage.visibility =
                            if (listener.hasAccess() || videoInfo.getAccountId() != RemoteConfigHolder.getVodAccountId()) View.GONE else View.VISIBLE

                }
            }
        }

        companion object {
            const val viewType = 0
        }
    }
}
