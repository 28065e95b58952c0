/*
 * Adapter that appends rows one at a time with an insert notice and wipes them all with a full
 * refresh. Every row, whatever its viewType, gets the same holder class, which is given the
 * current selection listener.
 */
package app.ui.base

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lanvitro.MoreProvidersItem
import app.lanvitro.MoreProviderViewHolder

/**
 * The list of the "more providers" rows: keeps the rows in the order they are added and hands each
 * row's holder the listener that a tap reports to.
 */
class BaseActivityModule : RecyclerView.Adapter<MoreProviderViewHolder>() {

    var selectionListener: MoreProviderViewHolder.ProviderSelectionListener? = null

    private val items: MutableList<MoreProvidersItem> = ArrayList()

    fun addItem(item: MoreProvidersItem) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun reset() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * The listener is captured when the holder is created, so setting it later reaches only
     * holders created afterwards; parent must be a RecyclerView or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreProviderViewHolder =
        MoreProviderViewHolder(parent as RecyclerView, selectionListener)

    override fun onBindViewHolder(holder: MoreProviderViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
