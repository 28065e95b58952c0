/*
 * Wraps a ScoreData of seven date and day label pairs as one adapter item, tagged with the score
 * view type so the adapter can route it to DatePickerScoreViewHolder2.
 */
package com.brideria.nesnplayer.ui.common.viewholders.datepicker

import com.brideria.nesnplayer.R
import app.adapter.ItemWrapper

/**
 * Null data is accepted and stored as is.
 */
class DatePickerScoreItem constructor(data: ScoreData?) : ItemWrapper<DatePickerScoreItem.ScoreData>() {
    init {
        this.data = data
    }

    override val viewType get() = R.id.adapter_view_date_picker_score

    class ScoreData {
        /**
         * DatePickerScoreViewHolder2 splits each date on "-" and reads the third piece, so every
         * date needs at least two hyphens.
         */
        var dateFirst: CharSequence? = null
        var dayFirst: CharSequence? = null

        var dateSecond: CharSequence? = null
        var daySecond: CharSequence? = null

        var dateThird: CharSequence? = null
        var dayThird: CharSequence? = null

        var dateFourth: CharSequence? = null
        var dayFourth: CharSequence? = null

        var dateFifth: CharSequence? = null
        var dayFifth: CharSequence? = null

        var dateSixth: CharSequence? = null
        var daySixth: CharSequence? = null

        var dateSeventh: CharSequence? = null
        var daySeventh: CharSequence? = null

    }
}
