/*
 * Builds a fixed four-week horizontal picker that starts three days before today, with one
 * snapping page per week. Each bind regenerates the dates and replaces the content of the shared
 * DateUtil.dates list. The arrow buttons step one page, select that page through the adapter and
 * swap arrow drawables at the ends. Arrow clicks also set this class's own userScrolled flag.
 */
package com.brideria.nesnplayer.ui.common.viewholders.datepicker

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.placeholder.PlaceholderView
import com.brideria.nesnplayer.R
import ixrolor.ScrollToSelectedListener
import app.adapter.BaseViewHolder
import app.adapter.ItemWrapper
import util.DateUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class DatePickerViewHolder(view: RecyclerView, datesListener: DatePickerItemViewHolder.DateSelectListener?) :
    BaseViewHolder<ItemWrapper<*>?>(view, R.layout.date_picker_container),
    View.OnClickListener {

    val recycler: RecyclerView = itemView.findViewById(R.id.date_picker_recycler)
    private val leftArrow = itemView.findViewById<ImageView>(R.id.picker_left_arrow)
    private val rightArrow = itemView.findViewById<ImageView>(R.id.picker_right_arrow)
    val adapter: PlaceholderView = PlaceholderView()
    /**
     * The layout manager is kept as a field because onClick queries visible positions on it.
     */
    val layoutManager: LinearLayoutManager = LinearLayoutManager(
        itemView.context,
        LinearLayoutManager.HORIZONTAL,
        false
    )

    init {
        val leftPickerBtn = itemView.findViewById<ConstraintLayout>(R.id.constraint_left_arrow)
        val rightPickerBtn = itemView.findViewById<ConstraintLayout>(R.id.constraint_right_arrow)

        // The snap helper settles a single page in view after a fling.
        LinearSnapHelper().attachToRecyclerView(recycler)
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
        adapter.setDateSelectListener(datesListener)
        leftPickerBtn.setOnClickListener(this)
        rightPickerBtn.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The check compares findLastCompletelyVisibleItemPosition with 0, and that call
            // returns -1 when no page is fully visible, so the button does nothing on page 0 or
            // mid-scroll. Reads after scrollToPosition still see the old layout, because the
            // scroll applies on the next layout pass. So select receives the same target page.
            // Moving from page 1 to page 0 dims the left arrow; otherwise the right arrow is
            // restored.
            R.id.constraint_left_arrow -> if (layoutManager.findLastCompletelyVisibleItemPosition() > 0) {
                layoutManager.scrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition() - 1)
                userScrolled = true
                adapter.select(layoutManager.findLastCompletelyVisibleItemPosition() - 1)
                if (layoutManager.findLastCompletelyVisibleItemPosition() == 1) leftArrow.setBackgroundResource(R.drawable.ic_arrow_unselected_left) else rightArrow.setBackgroundResource(
                    R.drawable.ic_arrow_right
                )
            }
            // Here the target is one past the current page. With 4 pages, moving from page 2 to
            // page 3 dims the right arrow; otherwise the left arrow is restored.
            R.id.constraint_right_arrow -> if (layoutManager.findLastCompletelyVisibleItemPosition() < adapter.itemCount - 1) {
                layoutManager.scrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition() + 1)
                userScrolled = true
                adapter.select(layoutManager.findLastCompletelyVisibleItemPosition() + 1)
                if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 2) rightArrow.setBackgroundResource(
                    R.drawable.ic_arrow_unselected_right
                ) else leftArrow.setBackgroundResource(R.drawable.ic_arrow_left)
            }
        }
    }

    override fun bind(model: ItemWrapper<*>?) {
        model as DatePickerModel?
        adapter.clear()
        DateUtil.dates.clear()
        val weeks = DatePickerModel.Weeks()
        val allDates: MutableList<CharSequence?> = ArrayList()
        // The first four entries are the three previous days and today; later entries count forward from today.
        for (i in 1..35) {
            when (i) {
                1 -> allDates.add(DateUtil.dateDaysAgo(3))
                2 -> allDates.add(DateUtil.dateDaysAgo(2))
                3 -> allDates.add(DateUtil.dateDaysAgo(1))
                4 -> allDates.add(DateUtil.dateDaysAgo(0))
                else -> {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_YEAR, i - 4)
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val currentDateAndTime = sdf.format(calendar.time)
                    allDates.add(currentDateAndTime)
                }
            }
        }
        // Week i reads allDates[i*7] to allDates[i*7+6]. Week 1 covers indices 7 to 13, which are
        // 4 to 10 days ahead. Only indices 0 to 27 are read, so the last seven dates (25 to 31
        // days ahead) appear on no page.
        for (i in 0..3) {
            val week = DatePickerModel.Weeks.Week()
            val position = i * 7
            // In this holder the day slots hold date strings, not day labels, and the dates list
            // stays empty.
            week.dayOne = allDates[position]
            week.dayTwo = allDates[position + 1]
            week.dayThree = allDates[position + 2]
            week.dayFour = allDates[position + 3]
            week.dayFive = allDates[position + 4]
            week.daySix = allDates[position + 5]
            week.daySeven = allDates[position + 6]
            weeks.weeks.add(week)
        }
        // DateUtil.dates is shared with the score picker, so whichever holder binds last owns its
        // content.
        DateUtil.dates.add(weeks)
        for (week in weeks.weeks) {
            val data = DatePickerItem.DatePickerData()
            data.firstDate = week.dayOne
            // The weekday name is derived from the same date string that fills the slot.
            data.firstDay = DateUtil.getDayOfWeek(data.firstDate.toString())
            data.secondDate = week.dayTwo
            data.secondDay = DateUtil.getDayOfWeek(data.secondDate.toString())
            data.thirdDate = week.dayThree
            data.thirdDay = DateUtil.getDayOfWeek(data.thirdDate.toString())
            data.fourthDate = week.dayFour
            data.fourthDay = DateUtil.getDayOfWeek(data.fourthDate.toString())
            data.fifthDate = week.dayFive
            data.fifthDay = DateUtil.getDayOfWeek(data.fifthDate.toString())
            data.sixthDate = week.daySix
            data.sixthDay = DateUtil.getDayOfWeek(data.sixthDate.toString())
            data.seventhDate = week.daySeven
            data.seventhDay = DateUtil.getDayOfWeek(data.seventhDate.toString())
            // The page label spans the first and seventh dates of the week.
            data.dateRangeLabel = DateUtil.formatDateRange(week.dayOne.toString(), week.daySeven.toString())
            adapter.add(DatePickerItem(data))
        }
        recycler.addOnScrollListener(ScrollToSelectedListener(this))
    }

    companion object {
        /**
         * Both arrow handlers set this flag. It is shared by every instance of this class and is
         * separate from the flag of the same name in DatePickerScoreMainViewHolder.
         */
        var userScrolled = false
    }
}
