/*
 * Scroll listener bound to a DatePickerScoreMainViewHolder that does nothing on scroll state
 * changes and, on each scroll step, only reads the owner recycler's layout manager into a local.
 */
package ixrolor

import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreMainViewHolder

class ScrollLayoutListener(
    private val owner: DatePickerScoreMainViewHolder
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        val layout =
            owner.recycler.getLayoutManager()
    }
}
