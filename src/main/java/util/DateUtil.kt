/*
 * Date and time helpers that parse and format strings in several fixed patterns, read UTC input
 * and show US Eastern or local output, add durations to timestamps, and test whether now falls
 * inside a window. Most methods build a fresh SimpleDateFormat per call, and the formatters held
 * as fields are shared across calls. Many failed parses fall back to null, the input string or
 * today's date. addDurationToDate, timeAgo and both range checks let parse errors propagate.
 */
package util

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtil {

    /**
     * Public and shared, it uses the device default zone and locale. parseIsoDate, and through it
     * getMonthAbbrev, getDayOfWeek and formatDateRange, read dates with it.
     */
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Uses the same pattern as currentDateTime. timeAgo round-trips the current time through it.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MMM-dd HH:mm:ss")
    private val isoDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    /**
     * Reads a date and a time joined by a space as UTC and accepts single-digit month, day and
     * hour fields.
     */
    private val usDateTimeFormatter =
        DateTimeFormatter.ofPattern("M/d/yyyy H:mm:ss").withZone(ZoneOffset.UTC)

    private val dayOfWeekFormat = SimpleDateFormat("EEE")
    val dates = ArrayList<DatePickerModel.Weeks>()


    /**
     * Adds a session duration to a UTC MM/dd/yyyy HH:mm:ss time and renders the sum as h:mm a. The
     * output formatter keeps the device default zone, so the shown clock time is local. It returns
     * null when time is null, when the duration can't be parsed, or when the time fails to parse.
     */
    fun formatOffsetTime(time: String?, sessionDuration: String?): String? {
        val inputFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val offsetMillis = try {
            time?.let {
                val date = inputFormat.parse(it)
                val durationMillis = parseDurationMillis(sessionDuration)
                if (date != null && durationMillis != null) date.time + durationMillis else null
            }
        } catch (e: ParseException) {
            Log.e("DateUtil", e.message.toString())
            null
        }
        return formatMillis(
            offsetMillis,
            SimpleDateFormat("h:mm a", Locale.US)
        )
    }


    /**
     * Formats the current time as yyyy-MMM-dd HH:mm:ss in the default zone and locale. The range
     * checks parse this string back, which drops the milliseconds.
     */
    fun currentDateTime(): String {
        val date = Date(System.currentTimeMillis())
        return SimpleDateFormat("yyyy-MMM-dd HH:mm:ss").format(date.time)
    }
    /**
     * Returns ISO Date String (yyyy-MM-dd) for the date x days ago.
     */
    fun dateDaysAgo(days: Int): String {
        val cal = Calendar.getInstance()
        // Calendar.add carries across month and year boundaries, so 3 days before the 2nd of a
        // month lands near the end of the previous month.
        cal.add(Calendar.DAY_OF_YEAR, -days)
        return SimpleDateFormat("yyyy-MM-dd").format(cal.time)
    }


    /**
     * Adds an H:M:S duration to a MM/dd/yyyy HH:mm:ss time and returns the result in the same
     * pattern, all in the device default zone. Missing trailing parts count as zero, so "1:30"
     * adds 1 h 30 min. Parse failures and non-numeric parts throw.
     */
    fun addDurationToDate(time: String, durationString: String): String {
        val inputFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        val offsetDate = inputFormat.parse(time)
        val calendar = Calendar.getInstance()
        calendar.time = offsetDate
        // Empty pieces are removed before positions are assigned, so "::45" shifts left and is
        // read as 45 hours.
        val split = durationString.split(":").filter { it.isNotEmpty() }

        val hours = split.getOrElse(0) { "0" }
        val minutes = split.getOrElse(1) { "0" }
        val seconds = split.getOrElse(2) { "0" }

        calendar.add(Calendar.HOUR, hours.toInt())
        calendar.add(Calendar.MINUTE, minutes.toInt())
        calendar.add(Calendar.SECOND, seconds.toInt())

        return inputFormat.format(calendar.time)

    }

    fun getEasternTimeZone(): TimeZone {
        // EST5EDT follows US Eastern daylight saving, switching between UTC-5 and UTC-4.
        return TimeZone.getTimeZone("EST5EDT")
    }

    /**
     * Null or empty input gives an empty string. Text that fails to parse is returned unchanged.
     * Parsed times are shown in the device default zone.
     */
    fun formatTime(timeString: String?): String {
        val input = timeString ?: ""

        if (input.isNotEmpty()) {
            val inputFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
            val outputFormat = SimpleDateFormat("h:mm a", Locale.US) // Formats as 6:10 PM

            try {
                inputFormat.timeZone = TimeZone.getTimeZone("UTC") // Assuming input time is in UTC

                val date: Date?
                date = timeString?.let { inputFormat.parse(it) }
                return date?.let {
                    outputFormat.format(it)
                } ?: input // Return input if parsing fails

            } catch (e: ParseException) {
                return input // Return input if an exception occurs
            }
        } else {
            return input // Return empty string if input is empty
        }
    }

    /**
     * A video's length as M:SS, or H:MM:SS from one hour on.
     */
    fun formatVideoLength(milliseconds: Long): String {
        // For example, 3,725,000 ms gives 1 h, 2 min and 5 s, shown as 1:02:05. 65,000 ms gives
        // 1:05.
        val seconds = milliseconds / 1000 % 60
        val minutes = milliseconds / (1000 * 60) % 60
        val hours = milliseconds / (1000 * 60 * 60)
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%d:%02d", minutes, seconds)
    }

    /**
     * Shows an epoch instant as h:mm a in US Eastern time, whatever the device zone is.
     */
    fun formatTimeFromMillis(milliseconds: Long): String {


        val easternTimeZone = getEasternTimeZone()
        val date = Date(milliseconds)
        val outputFormat = SimpleDateFormat("h:mm a", Locale.US)


        outputFormat.timeZone = easternTimeZone

        return outputFormat.format(date)
    }

    /**
     * Converts a UTC timestamp from one caller-given pattern to another shown in Eastern time.
     * Null input gives an empty string, and input that fails to parse is returned unchanged.
     */
    fun convertDateFormat(input: String?, inputFormat: String, outputFormat: String): String {
        val sdfInput = SimpleDateFormat(inputFormat, Locale.US)
        val sdfOutput = SimpleDateFormat(outputFormat, Locale.US)

        sdfOutput.timeZone = getEasternTimeZone()
        sdfInput.timeZone = TimeZone.getTimeZone("UTC")

        return try {
            val date = if (input != null) sdfInput.parse(input) else null
            date?.let { sdfOutput.format(it) } ?: input ?: ""
        } catch (e: ParseException) {
            input ?: ""
        }
    }



    /**
     * Uses the caller's pattern in the device default zone. Null input gives null, and so does a
     * parse failure, which is also logged.
     */
    fun parseDate(date: String?, format: String): Date? {
        if (date != null) {
            val inputFormat = SimpleDateFormat(format, Locale.US)

            try {
                return inputFormat.parse(date)
            } catch (e: ParseException) {
                Log.e("DateUtil", e.message.toString())
            }
        }

        return null
    }

    fun parseToEpochMillis(date: String?, time: String?): Long? {
        if (date != null && time != null) {
            try {
                val dateTimeString = "$date $time"
                // Instant::from works here only because the formatter carries a UTC zone. A
                // mismatch is logged and returns null.
                val instant = usDateTimeFormatter.parse(dateTimeString, Instant::from)
                return instant.toEpochMilli()
            } catch (e: DateTimeParseException) {
                Log.e("DateUtil", e.message.toString())
            }
        }

        return null
    }

    /**
     * Null millis pass through as null. The formatter's own zone decides the clock time.
     */
    fun formatMillis(millis: Long?, outputFormatStr: SimpleDateFormat): String? {
        return millis?.let { outputFormatStr.format(millis) }
    }

    /**
     * Reads up to four colon-separated fields, days:hours:minutes:seconds, aligned from the right.
     * For "1:02:03", unitOffset is 1, so the parts map to hours, minutes and seconds: 3,600,000 +
     * 120,000 + 3,000 = 3,723,000 ms. Null input, non-numeric parts or more than four fields give
     * null.
     */
    fun parseDurationMillis(durationString: String?): Long? {
        try {
            if (durationString == null) {
                return null
            }

            val defaultDurationUnits = arrayOf(
                TimeUnit.DAYS,
                TimeUnit.HOURS,
                TimeUnit.MINUTES,
                TimeUnit.SECONDS
            )
            val chunks = durationString.split(":")
            // The last chunk is always seconds, so the units are aligned from the end
            val unitOffset = defaultDurationUnits.size - chunks.size
            // Five or more fields would index before the start of the units array, so they are
            // rejected here and end as null in the catch.
            if (unitOffset < 0) {
                throw UnsupportedOperationException()
            }
            return chunks
                .foldIndexed(0L) { index: Int, acc: Long, chunk: String ->
                    val calendarIndex = unitOffset + index
                    acc + defaultDurationUnits[calendarIndex].toMillis(chunk.toLong())
                }
        } catch (e: Exception) {
            Log.e("DateUtil", e.message.toString())
        }

        return null
    }

    /**
     * Null input or text that isn't yyyy-MM-dd falls back to the current date, because Throwable
     * is caught.
     */
    fun parseIsoDate(dateString: String?): Date {
        return try {
            isoDateFormat.parse(dateString)
        } catch (e: Throwable) {
            Date()
        }
    }

    fun getMonth(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date

        // Calendar months are zero-based, so January gives 0.
        return calendar[Calendar.MONTH]
    }

    fun getDayOfMonth(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date

        return calendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * Empty input gives an empty string. Any other text that fails to parse shows the current
     * month through parseIsoDate's fallback.
     */
    fun getMonthAbbrev(dateString: String): String {
        return if (dateString.isEmpty()) ""
        else SimpleDateFormat("MMM").format(parseIsoDate(dateString))
    }

    fun getDayOfWeek(dateString: String): String {
        // Unlike getMonthAbbrev, empty input is not special-cased here and falls back to today's
        // weekday.
        return dayOfWeekFormat.format(parseIsoDate(dateString))
    }




    /**
     * Generates a "N units ago" string for an ISO date-time (yyyy-MM-dd'T'HH:mm:ss).
     */
    fun timeAgo(context: Context, isoPublishedAt: String): String {
        var timeAgo = ""
        val currentDate = Date()

        // Round-trip through the formatter to drop the milliseconds of the current time
        val currentDateTimeFormat = dateTimeFormat.format(currentDate)
        val dateCurrentDate = dateTimeFormat.parse(currentDateTimeFormat)

        // Parsed in the device default zone, and a malformed string throws.
        val dateIso = isoDateTimeFormat.parse(isoPublishedAt)

        val diff = dateCurrentDate.time - dateIso.time

        // Only the largest whole unit is reported. A 26-hour gap gives diffDays 1 and uses the
        // singular day string, ignoring the 2 leftover hours. A gap under a minute, or a publish
        // time in the future, leaves the result empty.
        val diffMingutes = diff / (60 * 1000) % 60
        val diffHours = diff / (60 * 60 * 1000) % 24
        val diffDays = diff / (24 * 60 * 60 * 1000)
        when {
            // The plural resource is chosen only when the count is above 1.
            diffDays >= 1 -> timeAgo = String.format(
                "%s %s %s",
                diffDays.toString(),
                if (diffDays > 1
                ) context.resources.getString(R.string.days_text)
                else context.resources.getString(R.string.day_text),
                context.resources.getString(R.string.ago_text)
            )

            diffHours >= 1 -> timeAgo = String.format(
                "%s %s %s",
                diffHours.toString(),
                if (diffHours > 1
                ) context.resources.getString(R.string.hours_text)
                else context.resources.getString(R.string.hour_text),
                context.resources.getString(R.string.ago_text)
            )

            diffMingutes >= 1 -> timeAgo = String.format(
                "%s %s %s",
                diffMingutes.toString(),
                if (diffMingutes > 1
                ) context.resources.getString(R.string.minutes_text)
                else context.resources.getString(R.string.minute_text),
                context.resources.getString(R.string.ago_text)
            )
        }

        return timeAgo
    }

    /**
     * Formats a date string (e.g., "Oct 30, 2025") into "Thu, Oct 30th".
     */
    fun formatWithOrdinalSuffix(dateStr: String): String {
        // Commas are stripped so the text can match the MMM d yyyy pattern.
        val cleanDate = dateStr.replace(",", "")
        val calendar = Calendar.getInstance()
        val inputFormat = SimpleDateFormat("MMM d yyyy", Locale.US)
        val outputFormat = SimpleDateFormat("EEE, MMM d", Locale.US)

        return try {
            // parse either returns a date or throws, and a failure ends in the catch, which
            // returns the original string.
            val date = inputFormat.parse(cleanDate) ?: return dateStr
            calendar.time = date

            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // 11, 12 and 13 take "th" despite their last digit. Otherwise 1, 21 and 31 take "st",
            // 2 and 22 take "nd", and 3 and 23 take "rd".
            val suffix = if (day in listOf(11, 12, 13)) "th" else {
                when (day % 10) {
                    1 -> "st"
                    2 -> "nd"
                    3 -> "rd"
                    else -> "th"
                }
            }

            val formattedDate = outputFormat.format(date)
            "$formattedDate$suffix"
        } catch (e: ParseException) {

            dateStr
        }
    }


    /**
     * Returns true only when now lies strictly between two yyyy-MM-dd'T'HH:mm:ss times read in the
     * device default zone. Null or empty bounds give false, but malformed bounds throw.
     */
    fun isNowInRange(startDateStr: String?, endDateStr: String?): Boolean {
        if (startDateStr.isNullOrEmpty() || endDateStr.isNullOrEmpty()) {
            return false
        }

        val startCal = Calendar.getInstance().apply {

            time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(startDateStr)
            // Start, end and now all get the same one-day shift, so their relative order is
            // unchanged.
            add(Calendar.DATE, 1)

        }

        val endCal = Calendar.getInstance().apply {

            time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(endDateStr)
            add(Calendar.DATE, 1)
        }

        val nowCal = Calendar.getInstance().apply {
            val currentDateTime = currentDateTime()
            // Now comes from currentDateTime and is parsed back, so its milliseconds are dropped
            // before the comparison.
            time = SimpleDateFormat("yyyy-MMM-dd HH:mm:ss").parse(currentDateTime)
            add(Calendar.DATE, 1)
        }


        val now = nowCal.time
        return now.after(startCal.time) && now.before(endCal.time)
    }

    /**
     * Runs the same window test, but the bounds are MM/dd/yyyy HH:mm:ss in UTC. The comparison
     * works on instants, so the UTC bounds still line up with the locally parsed now. Unparsable
     * bounds throw.
     */
    fun isNowInRangeUs(startDateStr: String, endDateStr: String): Boolean {
        if (startDateStr.isEmpty() || endDateStr.isEmpty()) {
            return false
        }
        val formatter = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val startCal = Calendar.getInstance().apply {
            time = formatter.parse(startDateStr)
            add(Calendar.DATE, 1)
        }

        val endCal = Calendar.getInstance().apply {
            time = formatter.parse(endDateStr)
            add(Calendar.DATE, 1)
        }

        val nowCal = Calendar.getInstance().apply {
            val currentDateTime = currentDateTime()
            time = SimpleDateFormat("yyyy-MMM-dd HH:mm:ss").parse(currentDateTime)
            add(Calendar.DATE, 1)
        }

        val now = nowCal.time
        return now.after(startCal.time) && now.before(endCal.time)
    }


    /**
     * Renders both yyyy-MM-dd dates as MMMM dd, yyyy with a two-digit day, joined by " - ". A side
     * that fails to parse shows today's date through parseIsoDate.
     */
    fun formatDateRange(dateOneString: String, dateTwoString: String): String? {
        val dateOne = parseIsoDate(dateOneString)
        val dateStartString = SimpleDateFormat("MMMM dd, yyyy").format(dateOne)
        val dateTwo = parseIsoDate(dateTwoString)
        val dateEndString = SimpleDateFormat("MMMM dd, yyyy").format(dateTwo)

        return "$dateStartString - $dateEndString"
    }

    fun putParcelableExtra(intent: Intent, key: String, value: Parcelable?) {
        // With a nullable Parcelable argument, this resolves to the Parcelable overload of
        // putExtra.
        intent.putExtra(key, value)
    }
}
