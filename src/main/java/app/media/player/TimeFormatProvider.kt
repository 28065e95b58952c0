/*
 * Returns a new 12-hour, US-locale time format set to the Eastern zone on each call, printing for
 * example 03:07:09 PM.
 */
package app.media.player

import util.DateUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object TimeFormatProvider : () -> DateFormat {
    override fun invoke(): DateFormat {
        val format = SimpleDateFormat("hh:mm:ss a", Locale.US)
        format.timeZone = DateUtil.getEasternTimeZone()
        return format
    }
}
