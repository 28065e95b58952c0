/*
 * Adapter over a public list of wrapped rows. add and clear change the list and notify the view,
 * getItemViewType reads each row's viewType, and onCreateViewHolder maps the five supported
 * viewTypes to holder classes. The story and date listeners are handed to holders when those are
 * created, so they must be set before the rows appear.
 */
package base

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.adapter.HeadingViewHolder
import app.adapter.ItemWrapper
import app.schedule3.ScheduleViewHolder
import app.stories.StoryViewHolder
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerItemViewHolder

/**
 * The list adapter under the rows that wrap their data in an [ItemWrapper] (application.AppInjector,
 * app.placeholder.PlaceholderView): it keeps the rows in order, picks each row's holder from the
 * row's viewType and hands the holders the listeners set here.
 */
abstract class BaseInjector : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Public and mutable; changes made directly rather than through add or clear need their own
     * notify call.
     */
    val items: MutableList<ItemWrapper<*>> = ArrayList()

    var storyClickCallback: StoryViewHolder.StoryClickCallback? = null

    private var dateSelectListener: DatePickerItemViewHolder.DateSelectListener? = null

    fun setDateSelectListener(listener: DatePickerItemViewHolder.DateSelectListener?) {
        dateSelectListener = listener
    }

    fun add(item: ItemWrapper<*>) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Rebinds the row at [position], so a date picker week reports its selection again.
     */
    fun select(position: Int) {
        // Out-of-range positions, such as 5 in a three-row list, are ignored instead of throwing.
        if (position in items.indices) {
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val recycler = parent as RecyclerView
        return when (viewType) {
            // The week container accepts a null date listener, but a single date row fails with
            // IllegalArgumentException if none was set before its holder is created.
            R.id.adapter_view_container_date_picker -> DatePickerViewHolder(recycler, dateSelectListener)
            R.id.adapter_view_date_picker -> DatePickerItemViewHolder(
                recycler,
                requireNotNull(dateSelectListener) { "date rows need a DateSelectListener" }
            )
            R.id.adapter_view_heading -> HeadingViewHolder(recycler)
            R.id.adapter_view_stories -> StoryViewHolder(recycler, storyClickCallback)
            R.id.adapter_view_schedule -> ScheduleViewHolder(recycler)
            else -> throw IllegalArgumentException("Unsupported view type $viewType")
        }
    }

    /**
     * The holder is cast to take the wrapper itself, so each holder receives the ItemWrapper, not
     * its unwrapped data.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<ItemWrapper<*>?>).bind(items[position])
    }

    override fun onViewRecycled(holder: BaseViewHolder<*>) {
        // Lets each holder run its own cleanup when RecyclerView recycles its view.
        holder.onViewRecycled()
    }
}
