/*
 * Wraps a DateRange as adapter item data under its own view type. DatePickerScoreMainViewHolder
 * reads its start and end dates to build the week pages.
 */
package com.brideria.nesnplayer.ui.common.viewholders.datepicker

import com.brideria.nesnplayer.R
import app.adapter.ItemWrapper
import java.util.ArrayList
import java.util.Date

class DatePickerScoreModel(dateRange: DatePickerScoreModel.DateRange?) : ItemWrapper<DatePickerScoreModel.DateRange?>() {
    override val viewType: Int
        get() = R.id.adapter_view_container_date_picker_score

    class DateRange {
        /**
         * If either date is null, the score picker builds no weeks.
         */
        var startDate: Date? = null
        var endDate: Date? = null
        private val weeks: MutableList<DatePickerModel.Weeks> = ArrayList()
    }

    init {
        data = dateRange
    }
}
