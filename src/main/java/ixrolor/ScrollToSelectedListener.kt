/*
 * When the holder's recycler comes to rest, sets the shared DatePickerViewHolder.userScrolled flag
 * and asks the adapter to rebind the last completely visible item; other states and scroll steps
 * change nothing.
 */
package ixrolor

import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerViewHolder

class ScrollToSelectedListener(
    private val holder: DatePickerViewHolder
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                DatePickerViewHolder.userScrolled
                holder.layoutManager.findLastCompletelyVisibleItemPosition()
                // Set before notifyItemChanged, so the rebind of that item sees the flag as true.
                DatePickerViewHolder.userScrolled = true
                holder.adapter.notifyItemChanged(holder.layoutManager.findLastCompletelyVisibleItemPosition())
            }
        }
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        val layout =
            holder.recycler.getLayoutManager()
    }
}
