/*
 * Sets the default time zone to UTC before each test, restores the saved zone after, and hosts
 * views in a plain activity. Two tests build the date picker through two different adapters. They
 * lay out the outer list and the picker's inner week list by hand, click day cells of the first
 * week, and compare the reported dates with calendar arithmetic from today. The third test binds
 * one-hour schedule rows that start 30 minutes ago or 2 hours ahead, and checks each row's button
 * text.
 */
package com.brideria.nesnplayer.ui.common.viewholders

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import application.AppInjector
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerMainViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerWeekViewHolder
import com.brideria.nesnplayer.ui.main.home.adapters.HomeAdapter
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerModel
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerItemViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.schedule.ScheduleViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.schedule.ScheduleViewHolderModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The schedule tab's day view: the date picker reports the day the user picks, and each schedule
 * row shows whether its programme is on now.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleDayTest {
    /**
     * Read when the instance is created, before setUp changes the zone, so tearDown can restore
     * the original default.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // The schedule's times are UTC; the device zone is set to UTC so "now" agrees with them.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
    }

    /**
     * A RecyclerView creates child views only in a layout pass, so without this call getChildAt
     * and findViewHolderForAdapterPosition would find nothing; the list is sized exactly 1080 by
     * 1920.
     */
    private fun layOut(recycler: RecyclerView) {
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 1080, 1920)
    }

    @Test
    fun pickingADayReportsItsDate() {
        val picked = ArrayList<String>()
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(recycler)
        // The listener is set before the picker model is added, so the very first bound row
        // already reports to it.
        recycler.adapter = AppInjector().apply {
            setDateSelectListener(object : DatePickerItemViewHolder.DateSelectListener {
                override fun onDateSelected(date: String?) {
                    // A null date is recorded as the text "null", which then fails the comparison
                    // instead of being skipped.
                    picked.add(date.toString())
                }
            })
            add(DatePickerModel(DatePickerModel.Weeks()))
        }
        layOut(recycler)

        // The picker's own list holds the weeks, the first one starting three days ago.
        val weeks = recycler.getChildAt(0).findViewById<RecyclerView>(R.id.date_picker_recycler)
        // The nested week list needs its own layout pass before its first view holder can be
        // looked up.
        layOut(weeks)
        val firstWeek = weeks.findViewHolderForAdapterPosition(0) as DatePickerItemViewHolder
        firstWeek.itemView.findViewById<ConstraintLayout>(R.id.constraint_day_one).performClick()
        // With weeks starting three days ago, day one is today minus three and day five is today
        // plus one.
        firstWeek.itemView.findViewById<ConstraintLayout>(R.id.constraint_day_five).performClick()

        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Calendar.getInstance() uses the default zone, now UTC, matching the zone used for the
        // dates the picker is expected to report.
        val threeDaysAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -3) }.time
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }.time
        assertEquals(listOf(day.format(threeDaysAgo), day.format(tomorrow)), picked)
        assertEquals(4, weeks.adapter!!.itemCount)
    }

    @Test
    fun theTabsWeekPickerReportsTheTappedDay() {
        val picked = ArrayList<String>()
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(recycler)
        // as the schedule tab fills its top list (ScheduleFragment.initTopView)
        recycler.adapter = HomeAdapter().apply {
            setDatePickerlistener(object : DatePickerWeekViewHolder.Listener {
                override fun dateSelected(date: String) {
                    picked.add(date)
                }
            })
            addViewHolderModel(DatePickerMainViewHolderModel(DatePickerMainViewHolderModel.Data()))
        }
        layOut(recycler)

        val weeks = recycler.getChildAt(0).findViewById<RecyclerView>(R.id.date_picker_recycler)
        layOut(weeks)
        val firstWeek = weeks.findViewHolderForAdapterPosition(0) as DatePickerWeekViewHolder
        // Day seven of the first week is today minus three plus six, so three days ahead.
        firstWeek.itemView.findViewById<ConstraintLayout>(R.id.constraint_day_seven).performClick()

        // The weeks run from three days ago, so the first week's last day is three days ahead.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        assertEquals(listOf(day.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 3) }.time)), picked)
        assertEquals(4, weeks.adapter!!.itemCount)
    }

    @Test
    fun aRowIsOnNowOnlyWhileItsProgrammeAirs() {
        // Formats the row's date and time fields in UTC, whatever the default zone.
        val start = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }

        fun row(startsInMinutes: Int): Button {
            // A start of -30 minutes gives now minus 1 800 000 ms; 120 minutes gives now plus 7
            // 200 000 ms.
            val at = Date(System.currentTimeMillis() + startsInMinutes * 60_000L)
            // The formatted text splits at its single space into the MM/dd/yyyy date and the
            // HH:mm:ss time, which the row model takes separately.
            val (date, time) = start.format(at).split(" ")
            val holder = ScheduleViewHolder(recycler)
            // Each row lasts 01:00:00, so a row that started 30 minutes ago is still airing, and
            // one starting in 120 minutes has not begun.
            holder.bind(
                ScheduleViewHolderModel(
                    ScheduleViewHolderModel.Data()
                        .setScheduleDesc("Game night")
                        .setScheduleDate(date)
                        .setScheduleTime(time)
                        .setScheduleLength("01:00:00")
                )
            )
            return holder.scheduleBtn
        }

        val onNow = activity.getString(R.string.on_now_txt)
        assertEquals(onNow, row(startsInMinutes = -30).text)
        // A later programme shows its start time instead.
        val later = row(startsInMinutes = 120)
        assertNotEquals(onNow, later.text)
        // The later row must show its start as h:mm a in the default locale; the default zone is
        // UTC here, the zone of the fields the row was given.
        assertEquals(
            SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(System.currentTimeMillis() + 120 * 60_000L)),
            later.text.toString()
        )
    }
}
