package app.showcase

import android.view.View
import rq.t_2
import ui.schedule.ShowItem

/**
 * Clicking the selected card reports its channel title. Clicking any other card moves the
 * selection and reports the item.
 */
class CardClickListener(
    val holder: WatchCardAdapter.CardViewHolder,
    val adapter: WatchCardAdapter,
    val item: ShowItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.e()
        if (adapter.selectedIndex == position) {

            // Only fires if clicking on the already selected item
            adapter.listener?.onChannelSelected(item.data?.title.toString())
        } else {
            // Store previous selected index before updating
            val oldIndex = adapter.selectedIndex
            // Update selection
            if (oldIndex != position && t_2.T(position, adapter.items) != null) {
                // Selection moves only to a position that yields a non-null entry from
                // adapter.items.
                adapter.selectedIndex = position
                // Refresh whole list
                adapter.notifyItemRangeChanged(0, adapter.items.size, null)
            }
            // Notify listener of the selected item
            adapter.listener?.onItemSelected(item)
        }
    }
}
