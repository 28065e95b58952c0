/*
 * Model for the date picker row. Its Data collects DateList entries, and each entry holds seven
 * nullable dates set through chained setters that return the same object. Readers get the entries
 * through the read-only dates property and each day through its own getter.
 */
package com.brideria.nesnplayer.ui.common.viewholders.datepicker

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel

class DatePickerMainViewHolderModel(data: Data) : BaseViewHolderModel<DatePickerMainViewHolderModel.Data>() {

    init {
        this.data = data
    }

    override val viewType: Int get() = R.id.adapter_view_container_date_picker

    class Data {

        /**
         * Only addDates changes this list. The dates getter returns this same object typed as
         * List, so entries added later also appear through any reference already handed out.
         */
        private val datesList = ArrayList<DateList>()

        val dates: List<DateList>
            get() = datesList


        /**
         * Appends without checking for duplicates, so entries keep their insertion order.
         */
        fun addDates(dateString: DateList): Data {
            datesList.add(dateString)
            return this
        }

        /**
         * Each setDayX writes the matching private dateX, which is read back through dayX; any day
         * never set stays null.
         */
        class DateList {

            private var dateOne: CharSequence? = null

            val dayOne: CharSequence?
                get() = dateOne

            private var dateTwo: CharSequence? = null

            val dayTwo: CharSequence?
                get() = dateTwo

            private var dateThree: CharSequence? = null

            val dayThree: CharSequence?
                get() = dateThree

            private var dateFour: CharSequence? = null

            val dayFour: CharSequence?
                get() = dateFour

            private var dateFive: CharSequence? = null

            val dayFive: CharSequence?
                get() = dateFive

            private var dateSix: CharSequence? = null

            val daySix: CharSequence?
                get() = dateSix

            private var dateSeven: CharSequence? = null

            val daySeven: CharSequence?
                get() = dateSeven

            /**
             * The setters take only non-null values, so a day can be filled or replaced but never
             * cleared back to null.
             */
            fun setDayOne(dateOne: CharSequence): DateList {
                this.dateOne = dateOne
                return this
            }

            fun setDayTwo(dateTwo: CharSequence): DateList {
                this.dateTwo = dateTwo
                return this
            }

            fun setDayThree(dateThree: CharSequence): DateList {
                this.dateThree = dateThree
                return this
            }

            fun setDayFour(dateFour: CharSequence): DateList {
                this.dateFour = dateFour
                return this
            }

            fun setDayFive(dateFive: CharSequence): DateList {
                this.dateFive = dateFive
                return this
            }

            fun setDaySix(dateSix: CharSequence): DateList {
                this.dateSix = dateSix
                return this
            }

            fun setDaySeven(dateSeven: CharSequence): DateList {
                this.dateSeven = dateSeven
                return this
            }
        }
    }
}
