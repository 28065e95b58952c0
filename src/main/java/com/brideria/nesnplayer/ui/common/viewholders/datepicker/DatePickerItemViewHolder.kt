/*
 * Shows one row of seven date cells in a recycled list and reports dates back through
 * DateSelectListener. The fourth cell is the highlighted one: init colours it red, and after a
 * scroll, which DatePickerViewHolder marks in its shared userScrolled flag, the next bind resets
 * all colours, turns the fourth cell red again and reports its date. Each bind refills the texts
 * from the row's data and replaces the seven click listeners, each of which gets this holder and
 * the item.
 */
package com.brideria.nesnplayer.ui.common.viewholders.datepicker

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import clicklisteners.DaySevenClickListener
import com.brideria.nesnplayer.R
import app.adapter.BaseViewHolder
import app.adapter.ItemWrapper
import ixrolor.DayOneClickListener
import ixrolor.DayTwoClickListener
import ixrolor.DayThreeClickListener
import clicklisteners.DayFourClickListener
import clicklisteners.DayFiveClickListener
import clicklisteners.DaySixClickListener

/**
 * Binds one week row of seven day cells. The view argument is force-unwrapped, so passing null
 * throws at construction.
 */
class DatePickerItemViewHolder(view: RecyclerView?, val listener: DateSelectListener) : BaseViewHolder<ItemWrapper<*>?>(view!!, R.layout.date_picker_item) {

    /**
     * Each cell has a date TextView and a day TextView. findViewById gives platform types here, so
     * a missing id fails only when that view is first used.
     */
    val dateFirst = itemView.findViewById<TextView>(R.id.picker_date_first)
    val dayFirst = itemView.findViewById<TextView>(R.id.picker_day_first)
    val dateSecond = itemView.findViewById<TextView>(R.id.picker_date_second)
    val daySecond = itemView.findViewById<TextView>(R.id.picker_day_second)
    val dateThird = itemView.findViewById<TextView>(R.id.picker_date_third)
    val dayThird = itemView.findViewById<TextView>(R.id.picker_day_third)
    val dateFourth = itemView.findViewById<TextView>(R.id.picker_date_fourth)
    val dayFourth = itemView.findViewById<TextView>(R.id.picker_day_fourth)
    val dateFifth = itemView.findViewById<TextView>(R.id.picker_date_fifth)
    val dayFifth = itemView.findViewById<TextView>(R.id.picker_day_fifth)
    val dateSixth = itemView.findViewById<TextView>(R.id.picker_date_sixth)
    val daySixth = itemView.findViewById<TextView>(R.id.picker_day_sixth)
    val dateSeventh = itemView.findViewById<TextView>(R.id.picker_date_seventh)
    val daySeventh = itemView.findViewById<TextView>(R.id.picker_day_seventh)
    /**
     * Assigned in init rather than at declaration, so it must not be read before init runs.
     */
    lateinit var dateRange: TextView

    /**
     * The clickable containers of the seven cells, in order.
     */
    val constraintDayOne = itemView.findViewById<ConstraintLayout>(R.id.constraint_day_one)
    val constraintDayTwo = itemView.findViewById<ConstraintLayout>(R.id.constraint_day_two)
    val constraintDayThree = itemView.findViewById<ConstraintLayout>(R.id.constraint_day_three)
    val constraintDayFour = itemView.findViewById<ConstraintLayout>(R.id.constraint_day_four)
    val constraintDayFive = itemView.findViewById<ConstraintLayout>(R.id.constraint_day_five)
    val constraintDaySix = itemView.findViewById<ConstraintLayout>(R.id.constraint_day_six)
    val constraintDaySeven = itemView.findViewById<ConstraintLayout>(R.id.constraint_day_seven)

    /**
     * Runs after every property initializer above it, because Kotlin runs initializers and init
     * blocks in declaration order, so the views used here have already been looked up.
     */
    init {
        dateRange = itemView.findViewById(R.id.picker_date_range)
        dateRange = itemView.findViewById(R.id.picker_date_range)
        // highlight the fourth date and day in red by default
        dateFourth.setTextColor(ContextCompat.getColor(dateFourth.context, R.color.red))
        dayFourth.setTextColor(ContextCompat.getColor(dayFourth.context, R.color.red))
    }

    /**
     * Both the item and its data are force-unwrapped, so a null item or null data throws here.
     */
    override fun bind(item: ItemWrapper<*>?) {
        // Any other ItemWrapper type fails this cast with ClassCastException, so this holder only
        // takes DatePickerItem rows.
        val datePickerItem = item as DatePickerItem?
        if (DatePickerViewHolder.userScrolled) {
            // Reached only while the shared userScrolled flag is set. The reset clears any earlier
            // highlight before the fourth cell turns red again.
            resetTextColors()
            // Red is applied after the reset, so the row ends with the fourth cell red and the
            // other twelve texts charcoal.
            dayFourth.setTextColor(ContextCompat.getColor(dayFourth.context, R.color.red))
            dateFourth.setTextColor(ContextCompat.getColor(dateFourth.context, R.color.red))
            // The flag is cleared before reporting, so only the first row bound after a scroll
            // resets its colours and calls the listener. Later binds skip this block until the
            // flag is set again.
            DatePickerViewHolder.userScrolled = false
            // Reports the full fourth date string, while the cell itself shows only its last
            // dash-separated part.
            listener.onDateSelected("${datePickerItem!!.data!!.fourthDate}")
        }
        // Each date is split on "-" and its third part shown, so "2024-05-17" displays "17". A
        // date with fewer than two dashes throws an index error, and a null date becomes "null",
        // which has no third part and also throws.
        val data = datePickerItem!!.data!!
        dateFirst.text = data.firstDate.toString().split("-").toTypedArray()[2]
        // Day names are shown unchanged; only the date texts are cut down to their third part.
        dayFirst.text = data.firstDay
        dateSecond.text = data.secondDate.toString().split("-").toTypedArray()[2]
        daySecond.text = data.secondDay
        dateThird.text = data.thirdDate.toString().split("-").toTypedArray()[2]
        dayThird.text = data.thirdDay
        dateFourth.text = data.fourthDate.toString().split("-").toTypedArray()[2]
        dayFourth.text = data.fourthDay
        dateFifth.text = data.fifthDate.toString().split("-").toTypedArray()[2]
        dayFifth.text = data.fifthDay
        dateSixth.text = data.sixthDate.toString().split("-").toTypedArray()[2]
        daySixth.text = data.sixthDay
        dateSeventh.text = data.seventhDate.toString().split("-").toTypedArray()[2]
        daySeventh.text = data.seventhDay
        // The range label is shown as given, unlike the dates.
        dateRange.text = data.dateRangeLabel
        // Listeners are recreated on every bind so each one holds the item currently shown in this
        // recycled row.
        constraintDayOne.setOnClickListener(DayOneClickListener(this, datePickerItem))
        // The listeners for the first three cells take no number, unlike the rest.
        constraintDayTwo.setOnClickListener(DayTwoClickListener(this, datePickerItem))
        constraintDayThree.setOnClickListener(DayThreeClickListener(this, datePickerItem))
        // The fourth to sixth cells pass 1 and the seventh passes 2; the meaning of these values
        // is set by the listener classes.
        constraintDayFour.setOnClickListener(DayFourClickListener(1, this, datePickerItem))
        constraintDayFive.setOnClickListener(DayFiveClickListener(1, this, datePickerItem))
        constraintDaySix.setOnClickListener(DaySixClickListener(1, this, datePickerItem))
        constraintDaySeven.setOnClickListener(
            DaySevenClickListener(
                2,
                this,
                datePickerItem
            )
        )
    }

    /**
     * Sets all fourteen texts to charcoal so a new highlight can be applied afterwards without
     * leaving an earlier one red.
     */
    fun resetTextColors() {
        // set default gray color to date and day text
        dateFirst.setTextColor(
            ContextCompat.getColor(
                dateFirst.context,
                R.color.charcoal
            )
        )
        dayFirst.setTextColor(
            ContextCompat.getColor(
                dayFirst.context,
                R.color.charcoal
            )
        )
        dateSecond.setTextColor(
            ContextCompat.getColor(
                dateSecond.context,
                R.color.charcoal
            )
        )
        daySecond.setTextColor(
            ContextCompat.getColor(
                daySecond.context,
                R.color.charcoal
            )
        )
        dateThird.setTextColor(
            ContextCompat.getColor(
                dateThird.context,
                R.color.charcoal
            )
        )
        dayThird.setTextColor(
            ContextCompat.getColor(
                dayThird.context,
                R.color.charcoal
            )
        )
        // The fourth cell is reset as well, so the red from init or from an earlier scroll is
        // cleared.
        dateFourth.setTextColor(
            ContextCompat.getColor(
                dateFourth.context,
                R.color.charcoal
            )
        )
        dayFourth.setTextColor(
            ContextCompat.getColor(
                dayFourth.context,
                R.color.charcoal
            )
        )
        dateFifth.setTextColor(
            ContextCompat.getColor(
                dateFifth.context,
                R.color.charcoal
            )
        )
        dayFifth.setTextColor(
            ContextCompat.getColor(
                dayFifth.context,
                R.color.charcoal
            )
        )
        dateSixth.setTextColor(
            ContextCompat.getColor(
                dateSixth.context,
                R.color.charcoal
            )
        )
        daySixth.setTextColor(
            ContextCompat.getColor(
                daySixth.context,
                R.color.charcoal
            )
        )
        dateSeventh.setTextColor(
            ContextCompat.getColor(
                dateSeventh.context,
                R.color.charcoal
            )
        )
        daySeventh.setTextColor(
            ContextCompat.getColor(
                daySeventh.context,
                R.color.charcoal
            )
        )
    }

    /**
     * bind calls this with the fourth cell's date after a scroll. listener is public, so the click
     * listeners that are handed this holder can reach it too.
     */
    interface DateSelectListener {
        /**
         * Receives the selected date as the full string held in the data, not the shortened day
         * number.
         */
        fun onDateSelected(date: String?)
    }

    companion object {
        /**
         * Zero, unlike RecyclerView.NO_POSITION, which is -1, so the two are not interchangeable.
         */
        const val NO_POSITION = 0
    }
}
