/*
 * Binds a StoryItem into the story_item layout as an HTML-decoded title, a category and time-ago
 * line, an optional bullet, a Glide image and two click listeners. The four child views are looked
 * up once per holder. Each bind overwrites all four, so a recycled row keeps nothing from its
 * previous story. Taps on the title or the image both reach the clickListener given to the
 * constructor.
 */
package app.stories

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.adapter.ItemWrapper
import com.bumptech.glide.Glide
import com.brideria.nesnplayer.utilities.resource.StringUtils
import com.brideria.nesnplayer.R
import util.DateUtil

class StoryViewHolder(parent: RecyclerView?,  val clickListener: StoryClickCallback?) : BaseViewHolder<ItemWrapper<*>?>(
    parent!!, R.layout.story_item
) {
    val titleView  = itemView.findViewById<TextView>(R.id.story_title)
    val imageView = itemView.findViewById<ImageView>(R.id.story_img)
    val  bottomTextView = itemView.findViewById<TextView>(R.id.story_bottom_txt)
    val  bulletView = itemView.findViewById<ImageView>(R.id.story_bottom_bullet_img)

    override fun bind(data: ItemWrapper<*>?) {
        val story = data as StoryItem?
        val data = story?.data
        // The title's HTML is turned into text; a null data or title leaves the view empty.
        titleView.text = data?.title?.let { StringUtils.returnTextFromHtml(it) }
        // With a category, the line is the category, the bar and the time-ago text built from
        // source. The bar string carries its own spaces, so category "NBA" gives "NBA  |  "
        // followed by that text. Without a category, only the time-ago text is shown.
        val bottomText =  if (data?.category != null) String.format("%s %s %s", data.category ?: "", " | ", DateUtil.timeAgo(
            bottomTextView.context, data.source ?: ""
        )) else String.format("%s", DateUtil.timeAgo(
            bottomTextView.context, data?.source ?: ""
        ))
        bottomTextView.text = bottomText
        val img = data?.imageUrl
        val storyUrl = data?.storyUrl
        val storyId = data?.id

        if (data != null && data.showBullet) {
            bulletView.visibility = View.VISIBLE
        }else{
            bulletView.visibility = View.GONE
        }
        // A null or blank image URL skips loading and clears the recycled ImageView.
        if (img.isNullOrBlank()) {
            Glide.with(itemView.context).clear(imageView)
            imageView.setImageDrawable(null)
        } else {
            Glide.with(itemView.context).load(img).into(imageView)
        }
        // New listeners are made on each bind so that a tap reports this row's current id and URL,
        // not those of the story the recycled holder showed before.
        titleView.setOnClickListener(StoryTitleClickListener(this, storyId, storyUrl))
        imageView.setOnClickListener(StoryImageClickListener(this,storyId, storyUrl))
    }

    interface StoryClickCallback{
        fun onStoryClick(id : String?, storyUrl : String?)
    }
}
