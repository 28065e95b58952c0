/*
 * Base holder that inflates layoutId under parent without attaching it, leaving subclasses to bind
 * one ItemWrapper and optionally react to recycling.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<ViewHolderModel : ItemWrapper<*>?>(parent: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    abstract fun bind(navItem: ViewHolderModel)

    open fun onViewRecycled() {}
}
