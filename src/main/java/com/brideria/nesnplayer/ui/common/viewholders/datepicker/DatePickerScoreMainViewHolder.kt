/*
 * Turns a DatePickerScoreModel date range into a horizontal list of week pages, seven days per
 * page, and labels today's day with a localized string. The holder is also the DatePickerListener
 * for its own adapter. It records the selected position and the active selection, highlights the
 * tapped labels and forwards the chosen date to the outer listener. Each bind clears and refills
 * the shared DateUtil.dates list. The companion userScrolled flag is checked by the layout manager
 * after each layout so that it can scroll to today's day once.
 */
package com.brideria.nesnplayer.ui.common.viewholders.datepicker

import android.graphics.Typeface
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.placeholder.PlaceholderView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreViewHolder2.DatePickerListener
import ixrolor.DatePickerSelection
import ixrolor.ScrollLayoutListener
import ixrolor.ScrollToDayRunnable
import ixrolor.ScrollToTodayRunnable
import app.adapter.BaseViewHolder
import app.adapter.ItemWrapper
import util.DateUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DatePickerScoreMainViewHolder constructor(
    view: RecyclerView,
    pickerListener: DatePickerListener?
) : BaseViewHolder<ItemWrapper<*>?>(view, R.layout.date_picker_score_container),
    DatePickerListener {

    private var startLabel: TextView? = null
    private var endLabel: TextView? = null
    val recycler: RecyclerView = itemView.findViewById(R.id.date_picker_recycler)
    /**
     * This is today's index in the flat day list, or 0 if today is not in the range. Its page is
     * todayPosition / 7, so index 10 is on page 1.
     */
    var todayPosition = 0
    private val listener = pickerListener
    private val adapter: PlaceholderView
    /**
     * The value is seeded from the outer listener in init and then updated only through
     * onPositionChanged.
     */
    private var selectedPosition: Int
    private var dateSelection: DatePickerSelection?
    override fun getCurrentPosition(): Int {
        return selectedPosition
    }

    override fun getActiveViewHolder(): DatePickerSelection? {
        return dateSelection
    }

    /**
     * Puts the last highlighted labels back to light gray and regular weight. A null label is
     * skipped.
     */
    override fun collapse() {
        if (endLabel != null) {
            endLabel!!.setTextColor(
                ContextCompat.getColor(
                    endLabel!!.context,
                    R.color.light_gray
                )
            )
            endLabel!!.typeface = Typeface.DEFAULT
        }
        if (startLabel != null) {
            startLabel!!.setTextColor(
                ContextCompat.getColor(
                    startLabel!!.context,
                    R.color.light_gray
                )
            )
            startLabel!!.typeface = Typeface.DEFAULT
        }
    }

    override fun expand() {
        if (endLabel != null) {
            endLabel!!.setTextColor(
                ContextCompat.getColor(
                    endLabel!!.context,
                    R.color.light_red
                )
            )
            endLabel!!.typeface = Typeface.DEFAULT_BOLD
        }
        if (startLabel != null) {
            startLabel!!.setTextColor(
                ContextCompat.getColor(
                    startLabel!!.context,
                    R.color.light_red
                )
            )
            startLabel!!.typeface = Typeface.DEFAULT_BOLD
        }
    }

    override fun onPositionChanged(position: Int) {
        selectedPosition = position
    }

    /**
     * The order matters here. Old labels must be collapsed before their references are replaced,
     * otherwise they would stay red. The outer listener receives only the date, with null labels.
     */
    override fun showScorePicker(date: String?, startLabel: TextView?, endLabel: TextView?) {
        collapse()
        this.endLabel = endLabel
        this.startLabel = startLabel
        expand()
        listener?.showScorePicker(date, null, null)
    }

    override fun setActiveViewHolder(position: DatePickerSelection?) {
        dateSelection = position
    }

    override fun bind(model: ItemWrapper<*>?) {
        // Any non-null model of another ItemWrapper type throws ClassCastException here. A null
        // model gives an empty list.
        model as DatePickerScoreModel?
        adapter.clear()
        val data = model?.data
        val startDate = data?.startDate
        val endDate = data?.endDate
        val context = itemView.context
        // DateUtil.dates is shared, so clearing it first makes dates[0], read below, the Weeks
        // built in this call.
        DateUtil.dates.clear()
        val weeks = DatePickerModel.Weeks()
        val allDates = ArrayList<String>()
        if (endDate != null && startDate != null) {
            val zone = TimeZone.getDefault()
            // Each timestamp is shifted by its own zone offset so that a daylight-saving change
            // does not shorten the gap. The conversion truncates, so a start of 1 March 00:00 and
            // an end of 3 March 12:00 gives 2 days. The inclusive loop then yields 3 dates.
            val diff = (endDate.time + zone.getOffset(endDate.time)) -
                (startDate.time + zone.getOffset(startDate.time))
            val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
            // If the end is before the start, days is negative, so no dates and no weeks are
            // produced.
            if (days >= 0) {
                for (i in 0..days) {
                    val calendar = Calendar.getInstance()
                    calendar.time = startDate
                    calendar.add(Calendar.DAY_OF_YEAR, i)
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val currentDateAndTime = sdf.format(calendar.time)
                    allDates.add(currentDateAndTime)
                }
            }
        }
        var currentWeek: DatePickerModel.Weeks.Week? = null
        var index = 0
        for (date in allDates) {
            val dayOfWeek: String?
            val parsedDate = DateUtil.parseIsoDate(date)
            val now = Date()
            // Only day of month and month are compared, not year. In a range longer than a year,
            // todayIndex keeps the last match.
            dayOfWeek = if (parsedDate != null
                && DateUtil.getDayOfMonth(parsedDate) == DateUtil.getDayOfMonth(now)
                && DateUtil.getMonth(parsedDate) == DateUtil.getMonth(now)) {
                weeks.todayIndex = index
                context.getString(R.string.today)
            } else {
                DateUtil.getDayOfWeek(date)
            }
            // A Week is added to weeks.weeks only when slot 6 is filled, so a trailing partial
            // week is dropped. For example, with 10 dates only indices 0 to 6 become a page, and a
            // today at index 8 has no page.
            when (index % 7) {
                0 -> {
                    currentWeek = DatePickerModel.Weeks.Week()
                    currentWeek.dayOne = dayOfWeek
                }
                1 -> if (currentWeek != null) currentWeek.dayTwo = dayOfWeek
                2 -> if (currentWeek != null) currentWeek.dayThree = dayOfWeek
                3 -> if (currentWeek != null) currentWeek.dayFour = dayOfWeek
                4 -> if (currentWeek != null) currentWeek.dayFive = dayOfWeek
                5 -> if (currentWeek != null) currentWeek.daySix = dayOfWeek
                6 -> {
                    if (currentWeek != null) {
                        currentWeek.daySeven = dayOfWeek
                        weeks.weeks.add(currentWeek)
                    }
                }
            }
            // The dates list collects every day while a week is open. Clearing currentWeek after
            // the seventh day starts the next week fresh.
            if (currentWeek != null) currentWeek.dates.add(date)

            if (index % 7 == 6) currentWeek = null
            index++
        }
        DateUtil.dates.add(weeks)
        val relevantWeeks = DateUtil.dates[0]
        todayPosition = relevantWeeks.todayIndex ?: 0
        // Every stored week is complete, so indexes 0 to 6 of weekDates always exist. Day labels
        // that were never set become the text "null" through toString.
        for (week in relevantWeeks.weeks) {
            val data1 = DatePickerScoreItem.ScoreData()
            val weekDates = week.dates
            data1.dateFirst = weekDates[0]
            data1.dayFirst = week.dayOne.toString()
            data1.dateSecond = weekDates[1]
            data1.daySecond = week.dayTwo.toString()
            data1.dateThird = weekDates[2]
            data1.dayThird = week.dayThree.toString()
            data1.dateFourth = weekDates[3]
            data1.dayFourth = week.dayFour.toString()
            data1.dateFifth = weekDates[4]
            data1.dayFifth = week.dayFive.toString()
            data1.dateSixth = weekDates[5]
            data1.daySixth = week.daySix.toString()
            data1.dateSeventh = weekDates[6]
            data1.daySeventh = week.daySeven.toString()
            DateUtil.formatDateRange(weekDates[0].toString(), weekDates[6].toString())
            adapter.add(DatePickerScoreItem(data1))
        }
        recycler.addOnScrollListener(ScrollLayoutListener(this))
        // The runnable is posted, so it runs on a later turn of the UI thread instead of during
        // bind.
        recycler.post(ScrollToTodayRunnable(this))
    }

    companion object {
        /**
         * The flag belongs to the companion, so it is shared by every instance. This class only
         * reads it and resets it.
         */
        var userScrolled = false
    }

    init {
        // Selection state is copied from the outer listener before the adapter exists, so a
        // rebuilt holder resumes at the same position.
        selectedPosition = pickerListener?.getCurrentPosition() ?: 0
        dateSelection = pickerListener?.getActiveViewHolder()
        adapter = PlaceholderView()
        recycler.layoutManager = object : LinearLayoutManager(
            itemView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        ) {
            // Once layout completes after a flagged scroll, post a scroll to today's entry within its week.
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                if (userScrolled) {
                    userScrolled = false
                    // For example, todayPosition 9 gives page 1. If that page is not laid out, or
                    // is not a DatePickerScoreViewHolder2, nothing scrolls, and the flag has
                    // already been cleared.
                    val todayWeekNumber = todayPosition / 7
                    val view = recycler.findViewHolderForAdapterPosition(todayWeekNumber) as? DatePickerScoreViewHolder2
                    if (view != null) {
                        Log.d("", "bind: $view")
                        recycler.post(
                            ScrollToDayRunnable(
                                view,
                                todayPosition,
                                this@DatePickerScoreMainViewHolder
                            )
                        )
                    }
                }
            }
        }
        recycler.adapter = adapter
        // The adapter reports selections to this holder, which then forwards them outward through
        // showScorePicker.
        adapter.setScoreListener(this)
    }
}
