/*
 * Shows a heading whose text comes from the title in a FavoritesHeadingViewHolderModel.
 */
package com.brideria.nesnplayer.ui.common.viewholders.favorites

import android.view.ViewGroup
import android.widget.TextView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder

class FavoritesHeadingViewHolder(parent: ViewGroup?) : BaseViewHolder<FavoritesHeadingViewHolderModel>(R.layout.favorites_heading, parent!!)
{
    var headingTitle: TextView = itemView.findViewById(R.id.favorites_heading_title)

    /**
     * Both the model and its data must be non-null or this throws. A null title leaves the heading
     * empty.
     */
    override fun bind(model: FavoritesHeadingViewHolderModel?)
    {
        headingTitle.text = model!!.data!!.title
    }
}
