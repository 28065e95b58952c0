/*
 * Models named tracking parameters, each with string values and the TrackingType contexts it
 * applies to. Every subclass fixes these three at construction and none change later, so a
 * TimestampParam keeps the time it was created at. CustomParam takes all three from the caller,
 * while the others set the name and contexts themselves.
 */
package tracking

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

sealed class TrackingParam(
    val name: String,
    val values: List<String>,
    val contexts: List<TrackingType>
){
    companion object {
        /**
         * One formatter shared by every TimestampParam; it uses the UTC time zone, so the Z
         * pattern always prints +0000.
         */
        val timestampFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    /**
     * The code is sent as plain decimal text and only in tracking pixels.
     */
    class ErrorCodeParam(code: Int) : TrackingParam(
        name = "ERRORCODE",
        values = listOf("$code"),
        contexts = listOf(TrackingType.TrackingPixel)
    )

    class CacheBustingParam(int: Int): TrackingParam(
        name = "CACHEBUSTING",
        values = listOf(int.toString()),
        contexts = listOf(TrackingType.TrackingPixel, TrackingType.VastRequestUrl)
    ){
        /**
         * require throws IllegalArgumentException otherwise; for example, 1234567 has seven digits
         * and is rejected, while 12345678 passes.
         */
        init {
            // the cache buster has to be an eight-digit number
            require(int in (10000000..99999999))
        }
    }

    class TimestampParam : TrackingParam(
        name = "TIMESTAMP",
        values = listOf(timestampFormat.format(System.currentTimeMillis())),
        contexts = listOf(TrackingType.TrackingPixel, TrackingType.VastRequestUrl)
    )

    /**
     * The caller supplies the name, values and contexts, and they are stored as given, unchecked.
     */
    class CustomParam(name: String, values: List<String>, contexts: List<TrackingType>): TrackingParam(
        name = name,
        values = values,
        contexts = contexts
    )
}
