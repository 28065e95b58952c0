/*
 * Shows a single add button for the favorites list and passes its clicks to the Listener given at
 * construction.
 */
package com.brideria.nesnplayer.ui.common.viewholders.favorites

import android.view.ViewGroup
import android.widget.Button

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder

class FavoritesAddViewHolder(parent: ViewGroup?, var listener: Listener?) : BaseViewHolder<FavoritesAddViewHolderModel>(R.layout.favorites_add, parent!!) {


    var addButton: Button? = itemView.findViewById(R.id.favorites_add_btn)

    /**
     * The model is never read; binding only attaches a click handler, and a click while listener
     * is null throws.
     */
    override fun bind(model: FavoritesAddViewHolderModel?) {

        addButton?.setOnClickListener {
            listener!!.onAddSelected()
        }
    }

    interface Listener {
        fun onAddSelected()
    }
}
