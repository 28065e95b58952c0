/*
 * Fills a reusable story row from a StoryViewHolderModel: an HTML title, a date line optionally
 * prefixed by the team, a favorite marker and an image loaded with Picasso. Holders are reused, so
 * each bind rewrites every view, including the image and the click handlers. Clicks on the title
 * or the image pass the story's id and link to the Listener.
 */
package com.brideria.nesnplayer.ui.common.viewholders.story

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getStringDate
import com.brideria.nesnplayer.utilities.resource.StringUtils
import com.squareup.picasso.Picasso

/**
 * [BaseViewHolder] which provides a view and implementation for [StoryViewHolderModel]s.
 *
 * @param parent The parent view group.
 */
class StoryViewHolder(
    parent: ViewGroup?,
    var listener: Listener?
) : BaseViewHolder<StoryViewHolderModel>(R.layout.story_item, parent!!) {

    var storyTitle: TextView = itemView.findViewById(R.id.story_title)
    var storyImage: ImageView = itemView.findViewById(R.id.story_img)
    var storyDate: TextView = itemView.findViewById(R.id.story_bottom_txt)
    var storyFavoriteImage: ImageView = itemView.findViewById(R.id.story_bottom_bullet_img)

    override fun bind(model: StoryViewHolderModel?) {
        // The model and its data must both be non-null, or this throws a NullPointerException.
        val data = model!!.data!!
        storyTitle.text = data.storyTitle?.let { StringUtils.returnTextFromHtml(it) }
        // With a team, the line is the team, the separator and the date, joined by spaces; without
        // one, it is the date alone.
        storyDate.text = if (data.storyTeam != null) {
            "%s %s %s"
                    .format(data.storyTeam, " | ", getStringDate(data.date.toString(), storyDate.context))
        } else {
            "%s".format(getStringDate(data.date.toString(), storyDate.context))
        }
        val url = data.url
        val link = data.link
        val id = data.id

        if (data.favorite) {
            storyFavoriteImage.visibility = View.VISIBLE
        } else {
            storyFavoriteImage.visibility = View.GONE
        }

        // Blank or whitespace-only URLs skip loading and clear whatever image the holder
        // showed before.
        if (url != null && url.trim().isNotEmpty()) {
            Picasso.get().load(url).fit().into(storyImage)
        } else {
            // Cancelling stops a pending load for a previous story from filling this reused view
            // later.
            Picasso.get().cancelRequest(storyImage)
            storyImage.setImageDrawable(null)
        }
        // Handlers are set on every bind so they capture this story's id and link; the listener
        // must be non-null by the time of a click.
        storyTitle.setOnClickListener {
            listener!!.onClickPost(id, link)
        }
        storyImage.setOnClickListener {
            listener!!.onClickPost(id, link)
        }
    }

    /**
     * Single method callback interface for handling clicks
     * on supplied UI components within a [StoryViewHolder].
     */
    interface Listener {
        fun onClickPost(id: CharSequence?, link: CharSequence?)
    }
}
