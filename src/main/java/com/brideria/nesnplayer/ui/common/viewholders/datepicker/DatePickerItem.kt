package com.brideria.nesnplayer.ui.common.viewholders.datepicker

import com.brideria.nesnplayer.R
import app.adapter.ItemWrapper

/**
 * Wraps one week of date data for the adapter. The data may be null here, but
 * DatePickerItemViewHolder throws when it binds a null.
 */
class DatePickerItem(data: DatePickerItem.DatePickerData?) : ItemWrapper<DatePickerItem.DatePickerData>() {

    init {
        this.data = data
    }

    /**
     * Ties this item to its view holder in the adapter.
     */
    override val viewType: Int
        get() = R.id.adapter_view_date_picker

    /**
     * Each date needs at least two "-" separators, because only its third part is displayed.
     */
    class DatePickerData {
        var firstDate: CharSequence? = null
        var firstDay: CharSequence? = null

        var secondDate: CharSequence? = null
        var secondDay: CharSequence? = null

        var thirdDate: CharSequence? = null
        var thirdDay: CharSequence? = null

        var fourthDate: CharSequence? = null
        var fourthDay: CharSequence? = null

        var fifthDate: CharSequence? = null
        var fifthDay: CharSequence? = null

        var sixthDate: CharSequence? = null
        var sixthDay: CharSequence? = null

        var seventhDate: CharSequence? = null
        var seventhDay: CharSequence? = null

        var dateRangeLabel: CharSequence? = null
    }
}
