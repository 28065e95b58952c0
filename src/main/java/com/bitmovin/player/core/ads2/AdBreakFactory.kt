/*
 * Turns a string map of ad data into an ImaAdBreakModel with a fresh random id, a schedule time
 * and a position label, while an empty VAST tag is set as the tag. parseAdBreak only forwards to
 * createAdBreak, and a parse warning goes both to the caller's callback and to the debug log.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.core.advertising.ScheduledAdItem
import org.slf4j.LoggerFactory
import java.util.Locale
import java.util.UUID

internal object AdBreakFactory {
    internal val logger = LoggerFactory.getLogger(ScheduledAdItem::class.java)

    fun parseAdBreak(adData: Map<String, String>, contentDuration: Double?, logWarning: (message: String) -> Unit): ImaAdBreakModel {
        return createAdBreak(adData, contentDuration, logWarning)
    }

    private fun createAdBreak(
        adData: Map<String, String>,
        contentDuration: Double?,
        onWarning: (message: String) -> Unit,
    ): ImaAdBreakModel {
        // A missing adBreakTime key and an unparsable value both yield 0.0, so either ends up as a
        // pre-roll, but only the unparsable case raises a warning.
        var offset = adData["adBreakTime"]?.let {
            try {
                it.toDouble()
            } catch (e: NumberFormatException) {
                val offsetIfNumberFormatFailed = 0.0
                val warning =
                    "Couldn't convert adBreakTime string to double. Value: $offsetIfNumberFormatFailed"
                onWarning(warning)
                logger.debug(warning)
                offsetIfNumberFormatFailed
            }
        } ?: 0.0

        // The offset picks the label: 0.0 gives "pre", -1.0 gives "post", and any other value is
        // printed with %f under Locale.ROOT, so 12.5 becomes "12.500000" with a dot separator on
        // every device locale.
        val position = when (offset) {
            0.0 -> "pre"
            // -1 marks a post-roll, placed at the end of the content
            -1.0 -> {
                // With no known content duration, the schedule time becomes Double.MIN_VALUE, the
                // smallest positive double, not zero.
                offset = contentDuration ?: Double.MIN_VALUE
                "post"
            }
            else -> String.format(Locale.ROOT, "%f", offset)
        }

        return ImaAdBreakModel(
            id = UUID.randomUUID().toString(),
            scheduleTime = offset,
            position = position,
            tag = AdTag("", AdTagType.Vast),
        )
    }
}
