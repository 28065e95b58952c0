/*
 * Binds a HeadingItem's title and subtitle to two text views and lays the heading out by category:
 * "watch" headings get no padding or margins, "news" headings extra top padding, and all others
 * side padding plus 20 dp side margins. Pixel sizes come from the system display density, computed
 * once per holder.
 */
package app.adapter

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R

class HeadingViewHolder(view: RecyclerView) : BaseViewHolder<HeadingItem>(view, R.layout.heading_item) {

    /**
     * Dividing densityDpi by 160 converts dp to px: at 480 dpi, 7 dp gives round(3 * 7) = 21 px, 4
     * dp gives 12 px and 16 dp gives 48 px.
     */
    val paddingHorizontal: Int = Math.round(Resources.getSystem().displayMetrics.densityDpi / 160.0f * 7)
    val paddingVertical: Int = Math.round(Resources.getSystem().displayMetrics.densityDpi / 160.0f * 4)
    val newsTopPadding: Int = Math.round(Resources.getSystem().displayMetrics.densityDpi / 160.0f * 16)
    val titleView : TextView = itemView.findViewById(R.id.heading_title)
    val startView : TextView = itemView.findViewById(R.id.heading_start)

    override fun bind(heading: HeadingItem) {
        // Throws if the item carries no data.
        val headingData = heading.data!!
        titleView.text = headingData.title
        startView.text = headingData.subtitle
        val category = headingData.category
        // contains matches substrings and "watch" is tested first, so a category such as
        // "news_watch" takes the watch branch.
        when {
            category.contains("watch") -> {
                titleView.setPadding(0, 0, 0, 0)
                // Every branch resets both padding and margins because a recycled holder keeps the
                // values set for an earlier item; the cast throws if the parent does not supply
                // margin layout params.
                itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }
            }
            category.contains("news") -> {
                titleView.setPadding(paddingHorizontal, newsTopPadding, 0, paddingVertical)
                itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }
            }
            else -> {
                titleView.setPadding(paddingHorizontal, paddingVertical, 0, paddingVertical)
                itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // 20 dp per side, for example 60 px at 480 dpi.
                    val margins = Math.round(Resources.getSystem().displayMetrics.densityDpi / 160.0f * 20)
                    setMargins(margins, 0, margins, 0)
                }
            }
        }
    }
}
