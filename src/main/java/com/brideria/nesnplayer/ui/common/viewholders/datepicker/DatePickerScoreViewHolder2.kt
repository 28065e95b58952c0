/*
 * Binds a DatePickerScoreItem into a row of seven tappable day cells, each showing a month
 * abbreviation with a day-of-month and a day label. On each bind the holder first asks its
 * DatePickerListener whether it is the active selection and, if so, expands or collapses based on
 * the listener's current position. It then fills the fourteen text views and installs a fresh
 * click listener on every cell, passing itself as the DatePickerSelection along with the bound
 * item.
 */
package com.brideria.nesnplayer.ui.common.viewholders.datepicker

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import ixrolor.DateTextClickListener
import ixrolor.EventTextClickListener
import ixrolor.GroupTextClickListener
import ixrolor.IconTextClickListener
import ixrolor.LabelTextClickListener
import ixrolor.MessageTextClickListener
import ixrolor.DatePickerSelection
import ixrolor.SwitchClickListener
import app.adapter.BaseViewHolder
import app.adapter.ItemWrapper
import util.DateUtil

/**
 * The parent RecyclerView must be non-null, because the !! throws before the base class is
 * constructed; the layout passed up is date_picker_score_item.
 */
class DatePickerScoreViewHolder2(
    view: RecyclerView?,
    val listener: DatePickerScoreViewHolder2.DatePickerListener
) : BaseViewHolder<ItemWrapper<*>?>(view!!, R.layout.date_picker_score_item), DatePickerSelection {
    /**
     * Views are looked up once at construction and reused on every rebind; each date/day pair
     * matches the same-numbered pair in ScoreData.
     */
    val pickerDateFirst: TextView = itemView.findViewById(R.id.picker_date_first)
    val pickerDayFirst: TextView = itemView.findViewById(R.id.picker_day_first)

    val pickerDateSecond: TextView = itemView.findViewById(R.id.picker_date_second)
    val pickerDaySecond: TextView = itemView.findViewById(R.id.picker_day_second)

    val pickerDateThird: TextView = itemView.findViewById(R.id.picker_date_third)
    val pickerDayThird: TextView = itemView.findViewById(R.id.picker_day_third)

    val pickerDateFourth: TextView = itemView.findViewById(R.id.picker_date_fourth)
    val pickerDayFourth: TextView = itemView.findViewById(R.id.picker_day_fourth)

    val pickerDateFifth: TextView = itemView.findViewById(R.id.picker_date_fifth)
    val pickerDayFifth: TextView = itemView.findViewById(R.id.picker_day_fifth)

    val pickerDateSixth: TextView = itemView.findViewById(R.id.picker_date_sixth)
    val pickerDaySixth: TextView = itemView.findViewById(R.id.picker_day_sixth)

    val pickerDateSeventh: TextView = itemView.findViewById(R.id.picker_date_seventh)
    val pickerDaySeventh: TextView = itemView.findViewById(R.id.picker_day_seventh)

    /**
     * The seven containers are the click targets, one per day, in the same order as the text
     * pairs.
     */
    val constraintDayOne: ConstraintLayout = itemView.findViewById(R.id.constraint_day_one)
    val constraintDayTwo: ConstraintLayout = itemView.findViewById(R.id.constraint_day_two)
    val constraintDayThree: ConstraintLayout = itemView.findViewById(R.id.constraint_day_three)
    val constraintDayFour: ConstraintLayout = itemView.findViewById(R.id.constraint_day_four)
    val constraintDayFive: ConstraintLayout = itemView.findViewById(R.id.constraint_day_five)
    val constraintDaySix: ConstraintLayout = itemView.findViewById(R.id.constraint_day_six)
    val constraintDaySeven: ConstraintLayout = itemView.findViewById(R.id.constraint_day_seven)


    override fun bind(item: ItemWrapper<*>?) {

        // The cast throws if the adapter hands this holder any other ItemWrapper type; a null item
        // passes the cast and leaves scores null.
        val data = item as DatePickerScoreItem?

        if (listener.getActiveViewHolder() == this) {
            if (listener.getCurrentPosition() == adapterPosition) {
                listener.expand()
            } else {
                listener.collapse()
            }
        }

        // scores is null when either the item or its data is null.
        val scores = data?.data

        val dateOne = scores?.dateFirst
        // The date is turned into a string, DateUtil supplies a month abbreviation for it, and the
        // third hyphen-separated piece follows after a space, so a year-month-day value shows as
        // the abbreviation then the day number. Any value with fewer than two hyphens, including a
        // null date that becomes the text "null", throws on index 2.
        pickerDateFirst.text =
            "${DateUtil.getMonthAbbrev(
                "$dateOne"
            )} ${"$dateOne".split("-").toTypedArray()[2]}"
        // A null day label is interpolated as the literal text null.
        pickerDayFirst.text = "${scores?.dayFirst}"

        val dateTwo = scores?.dateSecond
        pickerDateSecond.text =
            "${DateUtil.getMonthAbbrev(
                "$dateTwo"
            )} ${"$dateTwo".split("-").toTypedArray()[2]}"
        pickerDaySecond.text = "${scores?.daySecond}"


        val dateThree = scores?.dateThird
        pickerDateThird.text =
            "${DateUtil.getMonthAbbrev(
                "$dateThree"
            )} ${"$dateThree".split("-").toTypedArray()[2]}"
        pickerDayThird.text = "${scores?.dayThird}"

        val dateFour = scores?.dateFourth
        pickerDateFourth.text =
            "${DateUtil.getMonthAbbrev(
                "$dateFour"
            )} ${"$dateFour".split("-").toTypedArray()[2]}"
        pickerDayFourth.text = "${scores?.dayFourth}"

        val dateFive = scores?.dateFifth
        pickerDateFifth.text =
            "${DateUtil.getMonthAbbrev(
                "$dateFive"
            )} ${"$dateFive".split("-").toTypedArray()[2]}"
        pickerDayFifth.text = "${scores?.dayFifth}"

        val dateSix = scores?.dateSixth
        pickerDateSixth.text =
            "${DateUtil.getMonthAbbrev(
                "$dateSix"
            )} ${"$dateSix".split("-").toTypedArray()[2]}"
        pickerDaySixth.text = "${scores?.daySixth}"

        val dateSeven = scores?.dateSeventh
        pickerDateSeventh.text =
            "${DateUtil.getMonthAbbrev(
                "$dateSeven"
            )} ${"$dateSeven".split("-").toTypedArray()[2]}"
        pickerDaySeventh.text = "${scores?.daySeventh}"


        // setOnClickListener replaces any earlier listener, so the cells are rewired on every bind
        // and stay tied to the item now shown. Each cell gets a different listener class, and only
        // the second one also receives an index, 0.
        constraintDayOne.setOnClickListener(DateTextClickListener(this, data))
        constraintDayTwo.setOnClickListener(SwitchClickListener(0, this, data))
        constraintDayThree.setOnClickListener(EventTextClickListener(this, data))
        constraintDayFour.setOnClickListener(GroupTextClickListener(this, data))
        constraintDayFive.setOnClickListener(IconTextClickListener(this, data))
        constraintDaySix.setOnClickListener(LabelTextClickListener(this, data))
        constraintDaySeven.setOnClickListener(
            MessageTextClickListener(
                this,
                data
            )
        )



    }


    /**
     * Host callbacks that own the shared selection state. bind calls only getCurrentPosition,
     * getActiveViewHolder, expand and collapse, and it compares the active selection to this
     * holder by equality.
     */
    interface DatePickerListener {
        fun getCurrentPosition(): Int

        fun expand()

        fun collapse()

        fun getActiveViewHolder(): DatePickerSelection?

        fun setActiveViewHolder(viewHolder: DatePickerSelection?)

        fun onPositionChanged(adapterPosition: Int)

        fun showScorePicker(title: String?, dayText: TextView?, dateText: TextView?)

    }
}
