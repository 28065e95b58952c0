/*
 * Formats, parses and converts date and time strings with SimpleDateFormat patterns, and builds
 * the list of dates shown by the date picker. Some functions share the module-level formatters and
 * the day-name formatter sdf; the others build a new formatter on each call. getSortedDatesList
 * calls getdateSetList, which calls getDateBefore and getDateAfter, and stores the result in one
 * shared list that is cleared on every call. The remaining functions turn a past timestamp into
 * "ago" text, add durations to times, convert UTC times to EST5EDT with a daylight-saving check on
 * the current instant, and test whether the current time lies between two timestamps.
 */
package com.brideria.nesnplayer.ui.common.viewholders.datepicker.util

import android.content.Context
import android.os.Build
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerMainViewHolderModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shared parser used by parseDateYYYYMMDD; no locale or zone is given, so the device defaults
 * apply, and it is lenient by default, so month 13 rolls into the next year instead of failing.
 */
private val FORMATTER_YYYY_MM_DD = SimpleDateFormat("yyyy-MM-dd")
/**
 * MMM is the abbreviated month name in the default locale, so strings written and read by this
 * formatter contain month text, not digits.
 */
private val FORMATTER_YYYY_MM_DD_HH_MM_SS = SimpleDateFormat("yyyy-MMM-dd HH:mm:ss")
/**
 * Matches the T-separated timestamps that getStringDate receives; there is no zone field, so
 * values are read in the device zone.
 */
private val FORMATTER_YYYY_TMM_DD_HH_MM_SS = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
/**
 * These are pattern strings, not formatter objects; callers pass them to new SimpleDateFormat
 * instances.
 */
private val FORMATTER_HH_MM_SS = "HH:mm:ss"
private val FORMATTER_HH_MM = "HH:mm"
private val FORMATTER_HH_MM_A = "h:mm a"

private val YYYY_TMM_DD_HH_MM_SSZ = "yyyy-MM-dd'T'HH:mm:ssZ"
private val EEEE_DD_HH = "EEEE, dd-HH"
private val MM_DD_YYYY_HH_MM_SS = "MM/dd/yyyy HH:mm:ss"
private val M_D_YYYY_HH_MM_SS = "M/d/yyyy HH:mm:ss"
private val YYYY_MM_DD_HH_MM_SS_SSSZ = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private val YYYYMMDD_HH_MM_SS = "yyyyMMdd HH:mm:ss"

/**
 * Public and mutable; getDayOfWeek formats with it, and EEE gives the abbreviated weekday name in
 * the default locale.
 */
var sdf = SimpleDateFormat("EEE")
/**
 * Backing list for getSortedDatesList; that function clears it and returns this same object, so a
 * list returned earlier is refilled by the next call.
 */
private val datePickerModelArrayList = arrayListOf<DatePickerMainViewHolderModel.Data>()

/**
 * The first three getters return the shared formatter objects, so a setting a caller changes on
 * one, such as its time zone, stays in effect for every other user.
 */
fun getFORMATTER_YYYY_MM_DD() = FORMATTER_YYYY_MM_DD
fun getFORMATTER_YYYY_MM_DD_HH_MM_SS() = FORMATTER_YYYY_MM_DD_HH_MM_SS
fun getFORMATTER_YYYY_TMM_DD_HH_MM_SS() = FORMATTER_YYYY_TMM_DD_HH_MM_SS
fun getFORMATTER_HH_MM_SS() = FORMATTER_HH_MM_SS
fun getFORMATTER_HH_MM() = FORMATTER_HH_MM
fun getFORMATTER_HH_MM_A() = FORMATTER_HH_MM_A

fun getYYYY_TMM_DD_HH_MM_SSZ() = YYYY_TMM_DD_HH_MM_SSZ
fun getEEEE_DD_HH() = EEEE_DD_HH
fun getMM_DD_YYYY_HH_MM_SS() = MM_DD_YYYY_HH_MM_SS
fun getM_D_YYYY_HH_MM_SS() = M_D_YYYY_HH_MM_SS
fun getYYYY_MM_DD_HH_MM_SS_SSSZ() = YYYY_MM_DD_HH_MM_SS_SSSZ
fun getYYYYMMDD_HH_MM_SS() = YYYYMMDD_HH_MM_SS


/**
 * Each of these builds a new formatter per call, so a caller may change it without affecting other
 * code.
 */
fun getQueryDateSDF(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

fun getQueryDateTimeSDF(): SimpleDateFormat = SimpleDateFormat("yyyy-MMM-dd HH:mm:ss")

fun getQueryDateMonthDayYR(): SimpleDateFormat = SimpleDateFormat("MMMM dd, yyyy")

fun getQueryTimeSDF(): SimpleDateFormat = SimpleDateFormat(FORMATTER_HH_MM_SS)

/**
 * Any failure, ParseException included, is swallowed and gives null. Because parse starts at
 * position 0 and need not consume the whole string, trailing text after the date is ignored.
 */
fun parseDateYYYYMMDD(str: String): Date? {
    var date: Date? = null
    try {
        date = FORMATTER_YYYY_MM_DD.parse(str)
    } catch (e: Throwable) {
    }
    return date
}

/**
 * Parses and formats in the same default zone, so the clock time is kept and only the pattern
 * changes. With the defaults, "14:30:00" becomes "2:30 PM", with the marker in the default locale.
 * Null or empty input gives "", and unparseable input is returned unchanged.
 */
fun getFormattedDateTime(
    dateStr: String?, inputFormatStr: String = FORMATTER_HH_MM_SS,
    outputFormatStr: String = FORMATTER_HH_MM_A
): String {
    var returnString = dateStr.orEmpty()
    if (returnString.isNotEmpty()) {
        val inputDF = SimpleDateFormat(inputFormatStr, Locale.getDefault())
        val outputFormat = SimpleDateFormat(outputFormatStr, Locale.getDefault())

        try {
            val date = inputDF.parse(dateStr)
            if (date != null) {
                returnString = outputFormat.format(date)
            }
        } catch (e: ParseException) {
        }
    }
    return returnString
}

/**
 * Same as getFormattedDateTime, but the input is read as UTC and the output is written in the
 * device zone. On a device at UTC-5, an input ending in 14:00:00 gives "9:00 AM".
 */
fun getLocalDateTime(
    dateStr: String?, inputFormatStr: String = MM_DD_YYYY_HH_MM_SS,
    outputFormatStr: String = FORMATTER_HH_MM_A
): String {
    var returnString = dateStr.orEmpty()
    if (returnString.isNotEmpty()) {
        val inputDF = SimpleDateFormat(inputFormatStr, Locale.getDefault())
        val outputFormat = SimpleDateFormat(outputFormatStr, Locale.getDefault())

        try {
            // Set before parse, so the input clock fields are taken as UTC rather than local time.
            inputDF.timeZone = TimeZone.getTimeZone("UTC")
            val date = inputDF.parse(dateStr)
            if (date != null) {
                returnString = outputFormat.format(date)
            }
        } catch (e: ParseException) {
        }
    }
    return returnString
}

/**
 * Same as getLocalDateTime, with 24-hour output: 14:00 UTC on a UTC+2 device gives "16:00".
 */
fun getLocalDateTimeIn24HourFormat(
    dateStr: String?, inputFormatStr: String = MM_DD_YYYY_HH_MM_SS,
    outputFormatStr: String = FORMATTER_HH_MM
): String {
    var returnString = dateStr.orEmpty()
    if (returnString.isNotEmpty()) {
        val inputDF = SimpleDateFormat(inputFormatStr, Locale.getDefault())
        val outputFormat = SimpleDateFormat(outputFormatStr, Locale.getDefault())

        try {
            inputDF.timeZone = TimeZone.getTimeZone("UTC")
            val date = inputDF.parse(dateStr)
            if (date != null) {
                returnString = outputFormat.format(date)
            }
        } catch (e: ParseException) {
        }
    }
    return returnString
}

/**
 * Adds the given count to today in the device zone, so getDateAfter(2) is two days ahead and
 * getDateAfter(-1) equals getDateBefore(1). Calendar.add normalizes, so crossing a year end works.
 */
fun getDateAfter(daysAgo: Int): String {
    val cal = Calendar.getInstance()
    cal.add(Calendar.DAY_OF_YEAR, daysAgo)
    return getQueryDateSDF().format(cal.time)
}

fun getDateBefore(daysBefore: Int): String {
    val cal = Calendar.getInstance()
    // subtract daysBefore days
    cal.add(Calendar.DAY_OF_YEAR, -daysBefore)
    return getQueryDateSDF().format(cal.time)
}

/**
 * Same offsets as the two functions above, written as a full month name, e.g. "March 05, ..." in
 * an English locale.
 */
fun getFullMonthDateAfter(daysAgo: Int): String {
    val cal = Calendar.getInstance()
    cal.add(Calendar.DAY_OF_YEAR, daysAgo)
    return getQueryDateMonthDayYR().format(cal.time)
}

fun getFullMonthDateBefore(daysBefore: Int): String {
    val cal = Calendar.getInstance()
    // subtract daysBefore days
    cal.add(Calendar.DAY_OF_YEAR, -daysBefore)
    return getQueryDateMonthDayYR().format(cal.time)
}

/**
 * Passes the epoch millis as a Long; Format.format accepts any Number. isCurrentTimeInBetween
 * parses this output back with the same MMM pattern.
 */
fun currentDateTime(): String {
    val currentDate = Date(System.currentTimeMillis())
    val time = currentDate.time
    return getQueryDateTimeSDF().format(time)
}

fun currentDate(): String {
    val currentTime = Date(System.currentTimeMillis())
    val time = currentTime.time
    return getQueryDateSDF().format(time)
}

fun currentTime(): String {
    val currentTime = Date(System.currentTimeMillis())
    val time = currentTime.time
    return getQueryTimeSDF().format(time)
}

/**
 * Returns "" when the string is not yyyy-MM-dd; otherwise the abbreviated weekday from sdf.
 */
fun getDayOfWeek(dateString: String): String {
    val date = parseDateYYYYMMDD(dateString) ?: return ""
    return sdf.format(date)
}

/**
 * Returns "" if either date fails to parse; otherwise "first - second" in MMMM dd, yyyy form. The
 * order of the two dates is not checked.
 */
fun getDateRangeOfTwoDates(dateOneString: String, dateTwoString: String): String {
    val firstDate = parseDateYYYYMMDD(dateOneString) ?: return ""
    var formatterOne = getQueryDateMonthDayYR().format(firstDate)
    val secondDate = parseDateYYYYMMDD(dateTwoString) ?: return ""

    formatterOne += " - ${getQueryDateMonthDayYR().format(secondDate)}"
    return formatterOne
}

fun getDay(date: Date): Int {
    val cal = Calendar.getInstance()
    cal.time = date
    return cal[Calendar.DAY_OF_MONTH]
}

/**
 * Calendar months are zero-based, so January gives 0. Like getDay and getYear, it reads the fields
 * in the device zone.
 */
fun getMonth(date: Date): Int {
    val cal = Calendar.getInstance()
    cal.time = date
    return cal[Calendar.MONTH]
}

fun getYear(date: Date): Int {
    val cal = Calendar.getInstance()
    cal.time = date
    return cal[Calendar.YEAR]
}

/**
 * Unlike parseDateYYYYMMDD, this throws ParseException on bad input.
 */
fun getDate(dateStr: String, format: String = "yyyy-MM-dd"): Date =
    SimpleDateFormat(format).parse(dateStr)

/**
 * Fills one Data with four rows of seven days. Row i uses indices i*7 to i*7+6, so the last row
 * uses 21..27; entries 28..34 of the 35 dates are not used. The returned list always holds exactly
 * one Data.
 */
fun getSortedDatesList(): MutableList<DatePickerMainViewHolderModel.Data> {
    datePickerModelArrayList.clear()
    val data = DatePickerMainViewHolderModel.Data()
    var dateSetList = getdateSetList()
    for (i in 0..3) {
        val dateModel = DatePickerMainViewHolderModel.Data.DateList()
        val pos = i * 7
        data.addDates(
            dateModel.setDayOne(dateSetList[pos])
                .setDayTwo(dateSetList[pos + 1])
                .setDayThree(dateSetList[pos + 2])
                .setDayFour(dateSetList[pos + 3])
                .setDayFive(dateSetList[pos + 4])
                .setDaySix(dateSetList[pos + 5])
                .setDaySeven(dateSetList[pos + 6])
        )
    }
    datePickerModelArrayList.add(data)
    return datePickerModelArrayList
}

// 35 consecutive dates, starting three days before today
fun getdateSetList(): MutableList<String> {
    val dateSet = arrayListOf<String>()
    // i = 1..4 give today minus 3, 2, 1 and 0 days, and i = 5..35 give today plus 1..31, so index
    // 3 is today.
    for (i in 1..35) {
        when (i) {
            4 -> dateSet.add(getDateBefore(0))
            3 -> dateSet.add(getDateBefore(1))
            2 -> dateSet.add(getDateBefore(2))
            1 -> dateSet.add(getDateBefore(3))
            else -> dateSet.add(getDateAfter(i - 4))
        }
    }
    return dateSet
}

/**
 * Returns "" for differences under a minute and for future timestamps, because the divisions then
 * give zero or less. An exact 1 uses the singular string. A providedDate not in the T pattern
 * makes parse throw ParseException.
 */
fun getStringDate(providedDate: String, context: Context): String {
    val currentDate = Date()
    val formatter = getFORMATTER_YYYY_MM_DD_HH_MM_SS()
    // Formatting and parsing now drops its milliseconds, so the difference counts whole seconds.
    val fullCurrentDate = formatter.parse(formatter.format(currentDate))
    val fullProvidedDate = getFORMATTER_YYYY_TMM_DD_HH_MM_SS().parse(providedDate)

    //1 minute = 60 seconds
    //1 hour = 60 x 60 = 3600
    //1 day = 3600 x 24 = 86400
    var different = fullCurrentDate.time - fullProvidedDate.time
    val secondsInMilli: Long = 1000
    val minutesInMilli = secondsInMilli * 60
    val hoursInMilli = minutesInMilli * 60
    val daysInMilli = hoursInMilli * 24
    // Worked example: 93,780,000 ms / 86,400,000 = 1 day, remainder 7,380,000 / 3,600,000 = 2
    // hours, remainder 180,000 / 60,000 = 3 minutes. Days win, giving "1" with the singular day
    // string and the ago string.
    val elapsedDays = different / daysInMilli
    different %= daysInMilli
    val elapsedHours = different / hoursInMilli
    different %= hoursInMilli
    val elapsedMinutes = different / minutesInMilli

    return when {
        elapsedDays >= 1 -> {
            val formatOfDate: String =
                if (elapsedDays > 1) context.resources.getString(R.string.days_text)
                else context.resources.getString(R.string.day_text)
            String.format(
                "%s %s %s", elapsedDays.toString(), formatOfDate,
                context.resources.getString(R.string.ago_text)
            )
        }
        elapsedHours >= 1 -> {
            val formatOfDate: String =
                if (elapsedHours > 1) context.resources.getString(R.string.hours_text)
                else context.resources.getString(R.string.hour_text)
            String.format(
                "%s %s %s", elapsedHours.toString(), formatOfDate,
                context.resources.getString(R.string.ago_text)
            )
        }
        elapsedMinutes >= 1 -> {
            val formatOfDate: String =
                if (elapsedMinutes > 1) context.resources.getString(R.string.minutes_text)
                else context.resources.getString(R.string.minute_text)
            String.format(
                "%s %s %s", elapsedMinutes.toString(), formatOfDate,
                context.resources.getString(R.string.ago_text)
            )
        }
        else -> ""
    }
}

/**
 * Adds an H:M:S length to a MM/dd/yyyy HH:mm:ss timestamp read in the device zone; "01:30" adds 1
 * hour 30 minutes. Missing parts count as 0, and Calendar rolls the date over past midnight.
 */
fun getDateFromLength(time: String, length: String): String {
    val timeFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
    val date = timeFormat.parse(time)
    val calendar = Calendar.getInstance()

    calendar.time = date
    // Empty segments are dropped before indexing, so "::30" leaves ["30"] and is taken as 30
    // hours. A non-numeric part makes toInt throw NumberFormatException.
    val timeList = length.split(":").filter { it.isNotEmpty() }

    val hours = if (timeList.isNotEmpty()) timeList[0] else "0"
    val minutes = if (timeList.size > 1) timeList[1] else "0"
    val seconds = if (timeList.size > 2) timeList[2] else "0"

    calendar.run {
        add(Calendar.HOUR, hours.toInt())
        add(Calendar.MINUTE, minutes.toInt())
        add(Calendar.SECOND, seconds.toInt())
    }
    return timeFormat.format(calendar.time)
}


/**
 * Each HH:mm parses to millis from the start of the epoch day, so the sum is a plain time of day.
 * That instant falls in standard time, where EST5EDT is UTC-5, so "10:00" plus "01:30" prints
 * "06:30". outputFormat is only used to parse length.
 */
fun addTwoTimes(time: String?, length: String?): String {
    val inputFormat = SimpleDateFormat(getFORMATTER_HH_MM())
    val outputFormat = SimpleDateFormat(getFORMATTER_HH_MM())
    inputFormat.timeZone = TimeZone.getTimeZone("UTC")
    outputFormat.timeZone = TimeZone.getTimeZone("UTC")
    return if (time != null && length != null) {
        // time and length are both parsed as UTC. The two millisecond values are added and the
        // sum is formatted in EST5EDT.
        val timeDateType = inputFormat.parse(time)
        val additionalTimeDateType = outputFormat.parse(length)
        inputFormat.timeZone = TimeZone.getTimeZone("EST5EDT")
        inputFormat.format((timeDateType.time) + (additionalTimeDateType.time))
    } else ""
}

/**
 * Same as addTwoTimes with seconds: "10:00:00" plus "00:00:45" prints "05:00:45".
 */
fun addTwoTimesWithSeconds(time: String?, length: String?): String {
    val inputFormat = SimpleDateFormat(getFORMATTER_HH_MM_SS())
    val outputFormat = SimpleDateFormat(getFORMATTER_HH_MM_SS())
    inputFormat.timeZone = TimeZone.getTimeZone("UTC")
    outputFormat.timeZone = TimeZone.getTimeZone("UTC")
    return if (time != null && length != null) {
        val timeDateType = inputFormat.parse(time)
        val additionalTimeDateType = outputFormat.parse(length)
        inputFormat.timeZone = TimeZone.getTimeZone("EST5EDT")
        inputFormat.format((timeDateType.time) + (additionalTimeDateType.time))
    } else ""
}

/**
 * The parsed time lies on the epoch day, which is in standard time, so formatting alone shifts it
 * by -5 hours. One hour is added back when the current instant is in daylight saving, so "15:00"
 * gives "10:00", or "11:00" during DST. Null gives "".
 */
@Throws(ParseException::class)
fun convertStringToTime(time: String?): String {
    val inputFormat = SimpleDateFormat(getFORMATTER_HH_MM())
    return if (time != null) {
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val convertedTime = inputFormat.parse(time)
        inputFormat.timeZone = TimeZone.getTimeZone("EST5EDT")
        if (isTimeInDst(inputFormat.timeZone.id)) {
            val hourInMilliSec = 1000 * 60 * 60
            inputFormat.format(convertedTime.time + hourInMilliSec)
        } else inputFormat.format(convertedTime)
    } else ""
}

fun convertStringToTimeWithSecond(time: String?): String {
    val inputFormat = SimpleDateFormat(getFORMATTER_HH_MM_SS())
    return if (time != null) {
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val convertedTime = inputFormat.parse(time)
        inputFormat.timeZone = TimeZone.getTimeZone("EST5EDT")
        if (isTimeInDst(inputFormat.timeZone.id)) {
            val hourInMilliSec = 1000 * 60 * 60
            inputFormat.format(convertedTime.time + hourInMilliSec)
        } else inputFormat.format(convertedTime)
    } else ""
}

@Throws(ParseException::class)
fun convertStringToTimeWithSeconds(time: String?): String {
    val inputFormat = SimpleDateFormat(getFORMATTER_HH_MM_SS())
    return if (time != null) {
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val convertedTime = inputFormat.parse(time)
        inputFormat.timeZone = TimeZone.getTimeZone("EST5EDT")
        if (isTimeInDst(inputFormat.timeZone.id)) {
            val hourInMilliSec = 1000 * 60 * 60
            inputFormat.format(convertedTime.time + hourInMilliSec)
        } else inputFormat.format(convertedTime)
    } else ""
}

/**
 * Checks the current instant, not the converted time. Below API 26 it always returns false, so the
 * conversions above add no hour on those devices. ZoneId.of throws for an unknown id.
 */
fun isTimeInDst(zoneId: String): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val zone = ZoneId.of(zoneId)
        return zone.rules.isDaylightSavings(Instant.now())
    }
    return false
}

/**
 * Start, end and now are all read in the device zone and all moved forward by one day before
 * comparing. Null or empty bounds give false, and a bound that does not match formatter throws
 * ParseException.
 */
fun isCurrentTimeInBetween(
    initialTime: String?,
    enTime: String?,
    formatter: String = MM_DD_YYYY_HH_MM_SS
): Boolean {
    return when {
        initialTime.isNullOrEmpty().not() && enTime.isNullOrEmpty().not() -> {
            val initialTimeDF = SimpleDateFormat(formatter).parse(initialTime)
            val now = Calendar.getInstance()
            now.time = initialTimeDF
            now.add(Calendar.DATE, 1)

            val enTimeDF = SimpleDateFormat(formatter).parse(enTime)
            val now1 = Calendar.getInstance()
            now1.time = enTimeDF
            now1.add(Calendar.DATE, 1)

            // Now is taken through the currentDateTime string, so it has whole-second precision.
            val cu = SimpleDateFormat("yyyy-MMM-dd HH:mm:ss").parse(currentDateTime())
            val now2 = Calendar.getInstance()
            now2.time = cu
            now2.add(Calendar.DATE, 1)
            val cuTime = now2.time

            val inOfTime = now.time
            val enTime = now1.time
            // The comparison is strict, so a current time equal to either bound gives false, and
            // an end before the start always gives false.
            cuTime.after(inOfTime) && cuTime.before(enTime)
        }
        else -> false
    }
}

/*parses the start and end times as UTC*/
fun isScheduleCurrentTimeInBetween(
    initialTime: String?, enTime: String?,
    formatter: String = MM_DD_YYYY_HH_MM_SS
): Boolean {
    // Only the bounds are read as UTC; now is still read in the device zone, and the comparison is
    // between instants. A start ending in 14:00:00 means 14:00 UTC, which is 09:00 on a UTC-5
    // device.
    return when {
        initialTime.isNullOrEmpty().not() && enTime.isNullOrEmpty().not() -> {
            // This local sdf shadows the top-level day-name formatter, so changing its zone leaves
            // the shared one unchanged.
            val sdf = SimpleDateFormat(formatter)
            sdf.timeZone = TimeZone.getTimeZone("UTC")

            val initialTimeDF = sdf.parse(initialTime)
            val now = Calendar.getInstance()
            now.time = initialTimeDF
            now.add(Calendar.DATE, 1)

            val enTimeDF = sdf.parse(enTime)
            val now1 = Calendar.getInstance()
            now1.time = enTimeDF
            now1.add(Calendar.DATE, 1)

            val cu = SimpleDateFormat("yyyy-MMM-dd HH:mm:ss").parse(currentDateTime())
            val now2 = Calendar.getInstance()
            now2.time = cu
            now2.add(Calendar.DATE, 1)
            val cuTime = now2.time

            val inOfTime = now.time
            val enTime = now1.time
            cuTime.after(inOfTime) && cuTime.before(enTime)
        }
        else -> false
    }
}
