/*
 * Shows a horizontal, snapping list of seven-date pages inside one row, with left and right arrow
 * buttons that step one page at a time. bind clears the inner DatePickerAdapter, then adds one
 * DatePickerViewHolderModel for each DateList in getSortedDatesList()[0].dates. Each model gets
 * seven dates, their weekday names and the range from the first date to the seventh. Scroll-idle
 * events and arrow clicks both write to companion fields shared by every instance, and both ask
 * the adapter to rebind one page. Arrow backgrounds switch between selected and unselected
 * drawables as the first or last page is reached.
 */
package com.brideria.nesnplayer.ui.common.viewholders.datepicker

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.adapter.DatePickerAdapter
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getDateRangeOfTwoDates
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getDayOfWeek
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getSortedDatesList

class DatePickerMainViewHolder(parent: ViewGroup?, listener: DatePickerWeekViewHolder.Listener?) : BaseViewHolder<DatePickerMainViewHolderModel>(R.layout.date_picker_container, parent!!), View.OnClickListener {


    private val recyclerViewDatePicker: RecyclerView = itemView.findViewById(R.id.date_picker_recycler)

    /**
     * Holds only the dx of the latest onScrolled call, not a running total.
     */
    private var horizontalScrollDistance = 0

    private val datePickerAdapter = DatePickerAdapter()

    private val horizontalLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

    private val leftArrowImg = itemView.findViewById<ImageView>(R.id.picker_left_arrow)
    private val rightArrowImg = itemView.findViewById<ImageView>(R.id.picker_right_arrow)
    private val constraintLeftArrowImg = itemView.findViewById<ConstraintLayout>(R.id.constraint_left_arrow)
    private val constraintRightArrowImg = itemView.findViewById<ConstraintLayout>(R.id.constraint_right_arrow)

    companion object {

        /**
         * [swipeDetected] is set to "true" when the [recyclerViewDatePicker] settles after a swipe or on an arrow click;
         * [swipePosition] holds the last fully visible position each time scrolling becomes idle
         */
        var swipeDetected = false
        // Because these are companion fields, every DatePickerMainViewHolder shares them. In this
        // file swipeDetected is only ever set to true.
        var swipePosition: Int = 0
    }

    init {

        // activate the snapping of the items
        LinearSnapHelper().attachToRecyclerView(recyclerViewDatePicker)

        // LinearSnapHelper settles each fling with the item nearest the center aligned to it, so
        // the list stops on whole pages.
        recyclerViewDatePicker.layoutManager = horizontalLayoutManager
        recyclerViewDatePicker.adapter = datePickerAdapter
        // The listener is handed on to the inner adapter; this holder never calls it itself.
        datePickerAdapter.setDatePickerlistener(listener)


        constraintLeftArrowImg.setOnClickListener(this)
        constraintRightArrowImg.setOnClickListener(this)
    }

    override fun bind(model: DatePickerMainViewHolderModel?) {

        // Clearing first stops a rebind from adding every page a second time.
        datePickerAdapter.clear()
        // Only the first entry of the sorted list is used, and each of its DateList entries
        // becomes one page.
        getSortedDatesList()[0].dates.forEach { dateList ->

            datePickerAdapter.addViewHolderModel(DatePickerViewHolderModel(
                DatePickerViewHolderModel.Data()
                    .setDateOne(dateList.dayOne)
                    .setDayOne(getDayOfWeek(dateList.dayOne.toString()))
                    .setDateTwo(dateList.dayTwo)
                    .setDayTwo(getDayOfWeek(dateList.dayTwo.toString()))
                    .setDateThree(dateList.dayThree)
                    .setDayThree(getDayOfWeek(dateList.dayThree.toString()))
                    .setDateFour(dateList.dayFour)
                    .setDayFour(getDayOfWeek(dateList.dayFour.toString()))
                    .setDateFive(dateList.dayFive)
                    .setDayFive(getDayOfWeek(dateList.dayFive.toString()))
                    .setDateSix(dateList.daySix)
                    .setDaySix(getDayOfWeek(dateList.daySix.toString()))
                    .setDateSeven(dateList.daySeven)
                    .setDaySeven(getDayOfWeek(dateList.daySeven.toString()))
                    .setDateRange(
                        getDateRangeOfTwoDates(
                            dateList.dayOne.toString(),
                            dateList.daySeven.toString()
                        )
                    )
            ))

        }


        recyclerViewDatePicker.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Once a drag or fling has settled, stores the last fully visible position and
                // rebinds that item. findLastCompletelyVisibleItemPosition returns -1 when no item
                // is fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    swipePosition = horizontalLayoutManager.findLastCompletelyVisibleItemPosition()
                    swipeDetected = true
                    datePickerAdapter.notifyItemChanged(
                        horizontalLayoutManager.findLastCompletelyVisibleItemPosition()
                    )
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val recyclerViewWidth = recyclerViewDatePicker.layoutManager?.width
                horizontalScrollDistance = dx
            }
        })
    }

    private fun leftArrowClickFunctionality() {

        // The guard keeps the target at 0 or above. scrollToPosition only takes effect on the next
        // layout pass, so the later findLastCompletelyVisibleItemPosition calls still return the
        // old position. For example, from position 3 it scrolls to 2 and rebinds 2.
        if (horizontalLayoutManager.findLastCompletelyVisibleItemPosition() > 0) {

            horizontalLayoutManager.scrollToPosition(
                horizontalLayoutManager.findLastCompletelyVisibleItemPosition() - 1
            )

            swipeDetected = true
            datePickerAdapter.notifyItemChanged(
                horizontalLayoutManager.findLastCompletelyVisibleItemPosition() - 1
            )

            // This still reads the pre-scroll position. Leaving page 1 means page 0 is now shown,
            // so the left arrow takes its unselected drawable; any other step left restores the
            // right arrow's selected drawable.
            if (horizontalLayoutManager.findLastCompletelyVisibleItemPosition() == 1) {
                leftArrowImg.setBackgroundResource(R.drawable.ic_arrow_unselected_left)
            } else {
                rightArrowImg.setBackgroundResource(R.drawable.ic_arrow_right)
            }
        }
    }

    private fun rightArrowClickFunctionality() {

        // The guard keeps the target within itemCount - 1. With 5 pages, from position 3 it moves
        // to 4 and rebinds 4, and at 4 nothing happens.
        if (horizontalLayoutManager.findLastCompletelyVisibleItemPosition() < datePickerAdapter.itemCount - 1) {

            horizontalLayoutManager.scrollToPosition(
                horizontalLayoutManager.findLastCompletelyVisibleItemPosition() + 1
            )

            swipeDetected = true
            datePickerAdapter.notifyItemChanged(
                horizontalLayoutManager.findLastCompletelyVisibleItemPosition() + 1
            )

            // This reads the pre-scroll position too. Stepping right from itemCount - 2, for
            // example 3 of 5, lands on the last page, so the right arrow takes its unselected
            // drawable; otherwise the left arrow is restored.
            if (horizontalLayoutManager.findLastCompletelyVisibleItemPosition() == datePickerAdapter.itemCount - 2) {
                rightArrowImg.setBackgroundResource(R.drawable.ic_arrow_unselected_right)
            } else {
                leftArrowImg.setBackgroundResource(R.drawable.ic_arrow_left)
            }
        }
    }

    /**
     * Dispatches by view id to the two arrow containers registered in init; any other id is
     * ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {

            R.id.constraint_left_arrow -> {

                leftArrowClickFunctionality()
            }

            R.id.constraint_right_arrow -> {
                rightArrowClickFunctionality()

            }
        }
    }


}
