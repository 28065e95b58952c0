/*
 * Inflates the heading row and fills its title and start text from a HeadingViewHolderModel. For
 * the watch heading type it also pads the title and adds side margins to the row, while home
 * headings keep the layout's own spacing.
 */
package com.brideria.nesnplayer.ui.common.viewholders

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.TextView

import com.brideria.nesnplayer.R

class HeadingViewHolder(parent: ViewGroup?) : BaseViewHolder<HeadingViewHolderModel>(R.layout.heading_item, parent!!) {

    private val viewTitle: TextView = itemView.findViewById(R.id.heading_title)
    private val viewStart: TextView = itemView.findViewById(R.id.heading_start)

    /**
     * Converts 7 dp to pixels from the system display density: at 480 dpi, 480 / 160 * 7 = 21 px.
     * The vertical padding below is 4 dp, which is 12 px there.
     */
    var paddingLeft = Math.round(Resources.getSystem().displayMetrics.densityDpi / 160f * 7f)
    var paddingVertical = Math.round(Resources.getSystem().displayMetrics.densityDpi / 160f * 4f)

    @SuppressLint("SetTextI18n")
    override fun bind(model: HeadingViewHolderModel?) {
        // Both the model and its data must be non-null, since the !! here throws otherwise.
        viewTitle.text = model!!.data!!.title
        viewStart.text = model.data?.startText

        if (model.data?.type == HeadingViewHolderModel.HeadingType.WATCH) {
            viewTitle.setPadding(paddingLeft, paddingVertical, 0, paddingVertical)
            // Margins for the watch heading
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Gives the row a 20 dp margin on the left and right, converted the same way as the
            // paddings.
            val margin = Math.round(Resources.getSystem().displayMetrics.densityDpi / 160f * 20f)
            params.setMargins(margin, 0, margin, 0)
            itemView.layoutParams = params
        }
    }
}
