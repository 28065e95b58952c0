/*
 * Holds the text for a date picker row: one range label plus a date and a day label for each of
 * seven slots, all kept in a nested Data object. A caller fills Data through chained setters, each
 * storing its argument and returning the same instance. The finished Data goes to the model
 * constructor, which stores it in the inherited data property. The model then reports the
 * date-picker view type.
 */
package com.brideria.nesnplayer.ui.common.viewholders.datepicker

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel

class DatePickerViewHolderModel(data: DatePickerViewHolderModel.Data?) :
    BaseViewHolderModel<DatePickerViewHolderModel.Data>() {
    /**
     * The getter returns the same id constant on every read, and no other model in these files
     * uses this constant.
     */
    override val viewType: Int
        get() = R.id.adapter_view_date_picker

    /**
     * This runs during construction, so the data is in place before any caller reads it; a null
     * argument leaves data null.
     */
    init {
        this.data = data
    }

    /**
     * Every property starts null and can change only through its setter, so any slot a caller
     * never sets stays null.
     */
    class Data {
        var dateRange: CharSequence? = null
            private set
        var dateOne: CharSequence? = null
            private set
        var dayOne: CharSequence? = null
            private set
        var dateTwo: CharSequence? = null
            private set
        var dayTwo: CharSequence? = null
            private set
        var dateThree: CharSequence? = null
            private set
        var dayThree: CharSequence? = null
            private set
        var dateFour: CharSequence? = null
            private set
        var dayFour: CharSequence? = null
            private set
        var dateFive: CharSequence? = null
            private set
        var dayFive: CharSequence? = null
            private set
        var dateSix: CharSequence? = null
            private set
        var daySix: CharSequence? = null
            private set
        var dateSeven: CharSequence? = null
            private set
        var daySeven: CharSequence? = null
            private set

        /**
         * Each setter returns this, so a caller can write
         * Data().setDateRange(r).setDateOne(d1).setDayOne(w1) and so on. Calling the same setter
         * twice keeps only the last value.
         */
        fun setDateRange(dateRange: CharSequence?): Data {
            this.dateRange = dateRange
            return this
        }

        fun setDateOne(dateOne: CharSequence?): Data {
            this.dateOne = dateOne
            return this
        }

        fun setDayOne(dayOne: CharSequence?): Data {
            this.dayOne = dayOne
            return this
        }

        fun setDateTwo(dateTwo: CharSequence?): Data {
            this.dateTwo = dateTwo
            return this
        }

        fun setDayTwo(dayTwo: CharSequence?): Data {
            this.dayTwo = dayTwo
            return this
        }

        fun setDateThree(dateThree: CharSequence?): Data {
            this.dateThree = dateThree
            return this
        }

        fun setDayThree(dayThree: CharSequence?): Data {
            this.dayThree = dayThree
            return this
        }

        fun setDateFour(dateFour: CharSequence?): Data {
            this.dateFour = dateFour
            return this
        }

        fun setDayFour(dayFour: CharSequence?): Data {
            this.dayFour = dayFour
            return this
        }

        fun setDateFive(dateFive: CharSequence?): Data {
            this.dateFive = dateFive
            return this
        }

        fun setDayFive(dayFive: CharSequence?): Data {
            this.dayFive = dayFive
            return this
        }

        fun setDateSix(dateSix: CharSequence?): Data {
            this.dateSix = dateSix
            return this
        }

        fun setDaySix(daySix: CharSequence?): Data {
            this.daySix = daySix
            return this
        }

        fun setDateSeven(dateSeven: CharSequence?): Data {
            this.dateSeven = dateSeven
            return this
        }

        fun setDaySeven(daySeven: CharSequence?): Data {
            this.daySeven = daySeven
            return this
        }
    }
}
