/*
 * Wraps a Weeks value as adapter item data under a fixed view type. Weeks groups seven-slot Week
 * entries. The score picker puts day labels in the slots and dates in the dates list, while the
 * plain picker puts the raw date strings in the slots.
 */
package com.brideria.nesnplayer.ui.common.viewholders.datepicker

import com.brideria.nesnplayer.R
import app.adapter.ItemWrapper
import java.util.ArrayList

class DatePickerModel(weeks: DatePickerModel.Weeks?) : ItemWrapper<DatePickerModel.Weeks?>() {
    override val viewType: Int
        get() = R.id.adapter_view_container_date_picker

    class Weeks {
        var todayIndex: Int? = null
        val weeks: MutableList<Week> = ArrayList()

        class Week {
            var dayOne: CharSequence? = null
            var dayTwo: CharSequence? = null
            var dayThree: CharSequence? = null
            var dayFour: CharSequence? = null
            var dayFive: CharSequence? = null
            var daySix: CharSequence? = null
            var daySeven: CharSequence? = null
            // This list is filled only by the score picker, with one yyyy-MM-dd string per day of
            // the week.
            val dates = ArrayList<String?>()
        }
    }

    init {
        data = weeks
    }
}
