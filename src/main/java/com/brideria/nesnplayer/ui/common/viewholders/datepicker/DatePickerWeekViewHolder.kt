/*
 * Binds a week model to seven fixed cells, where each cell's date, day-name and container views
 * share one index from 0 to 6. bind fills the cells and wires their taps to select, which
 * recolours the cells through highlight and then reports to the Listener. The shared flag
 * swipeDetected on DatePickerMainViewHolder decides whether a bind also reports the middle day or
 * only colours it.
 */
package com.brideria.nesnplayer.ui.common.viewholders.datepicker

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder

/**
 * One week of the schedule's date picker (the rows of DatePickerMainViewHolder): seven day cells
 * from a [DatePickerViewHolderModel]. A tap on a cell leaves only that cell red and reports its
 * full "yyyy-MM-dd" date; after the picker settles on a new week (DatePickerMainViewHolder.
 * swipeDetected) the fourth day is selected and reported.
 */
class DatePickerWeekViewHolder(parent: ViewGroup?, private val listener: Listener?) :
    BaseViewHolder<DatePickerViewHolderModel>(R.layout.date_picker_item, parent!!) {

    /**
     * The three view lists are built in the same cell order, so index i in dates, days and cells
     * is always the same day; reordering one list breaks that pairing.
     */
    private val dates: List<TextView> = listOf(
        R.id.picker_date_first, R.id.picker_date_second, R.id.picker_date_third, R.id.picker_date_fourth,
        R.id.picker_date_fifth, R.id.picker_date_sixth, R.id.picker_date_seventh
    ).map { itemView.findViewById(it) }

    private val days: List<TextView> = listOf(
        R.id.picker_day_first, R.id.picker_day_second, R.id.picker_day_third, R.id.picker_day_fourth,
        R.id.picker_day_fifth, R.id.picker_day_sixth, R.id.picker_day_seventh
    ).map { itemView.findViewById(it) }

    private val cells: List<ConstraintLayout> = listOf(
        R.id.constraint_day_one, R.id.constraint_day_two, R.id.constraint_day_three, R.id.constraint_day_four,
        R.id.constraint_day_five, R.id.constraint_day_six, R.id.constraint_day_seven
    ).map { itemView.findViewById(it) }

    private val dateRange: TextView = itemView.findViewById(R.id.picker_date_range)

    override fun bind(model: DatePickerViewHolderModel?) {
        // With no model or no data the holder returns early, and its views keep whatever an
        // earlier bind put there.
        val data = model?.data ?: return
        val fullDates = listOf(
            data.dateOne, data.dateTwo, data.dateThree, data.dateFour, data.dateFive, data.dateSix, data.dateSeven
        )
        val dayNames = listOf(
            data.dayOne, data.dayTwo, data.dayThree, data.dayFour, data.dayFive, data.daySix, data.daySeven
        )
        // A cell shows only the day of the month, the third part of "2024-05-17".
        for (i in 0 until 7) {
            // A value without two dashes gives null from getOrNull, which leaves the cell blank
            // instead of throwing.
            dates[i].text = fullDates[i]?.toString()?.split("-")?.getOrNull(2)
            days[i].text = dayNames[i]
            // Each bind replaces the cell listeners, so a tap always reports the dates of the
            // latest bound week.
            cells[i].setOnClickListener { select(i, fullDates[i]) }
        }
        dateRange.text = data.dateRange
        if (DatePickerMainViewHolder.swipeDetected) {
            // The flag is cleared before selecting, so only the first week bound after a swipe
            // reports its day; index 3 is the middle of the seven cells (0 to 6).
            DatePickerMainViewHolder.swipeDetected = false
            select(3, fullDates[3])
        } else {
            highlight(3)
        }
    }

    private fun select(index: Int, date: CharSequence?) {
        highlight(index)
        listener?.dateSelected("$date")
    }

    private fun highlight(index: Int) {
        for (i in 0 until 7) {
            val color = ContextCompat.getColor(itemView.context, if (i == index) R.color.red else R.color.charcoal)
            dates[i].setTextColor(color)
            days[i].setTextColor(color)
        }
    }

    interface Listener {
        /**
         * Gets the full date of the tapped day, "yyyy-MM-dd".
         */
        fun dateSelected(date: String)
    }
}
