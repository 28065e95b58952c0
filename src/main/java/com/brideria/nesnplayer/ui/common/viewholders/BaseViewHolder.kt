package com.brideria.nesnplayer.ui.common.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * The item view is inflated with attachToRoot false, so RecyclerView itself adds it to the parent;
 * parent is used only for its context and layout params.
 */
abstract class BaseViewHolder<in ViewHolderModel : BaseViewHolderModel<*>?>(
    layout: Int,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater
        .from(parent.context)
        .inflate(
            layout,
            parent,
            false
        )
) {

    /**
     * The model may be null, and each subclass decides how to handle that.
     */
    abstract fun bind(model: ViewHolderModel?)

    /**
     * Called when the [BaseViewHolder] is attached.
     * Subclasses may override this method to do something on attach.
     */
    open fun onAttach() {}

    /**
     * Called when the [BaseViewHolder] is detached.
     * Subclasses may override this method to do something on detach.
     */
    open fun onDetach() {}
}
