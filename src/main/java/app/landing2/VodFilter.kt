/*
 * Turns a videos response into the list of entries to show, in one of two modes picked by the
 * filter string. In "full_game_vod" mode an entry is kept only if it has a non-blank id2, a
 * recognized channel, numeric start and end times, and an availability date that has not yet
 * passed; each kept entry gets archive info attached. In any other mode, entries with a blank id2
 * or zero duration are dropped and the rest are kept as they are. Input order is kept, and input
 * that is not a BrightcoveVideos throws.
 */
package app.landing2

import app.playback.ArchivedVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

class VodFilter(
    val filter: String,
    val receiver: DateFormats
) : (Any?) -> List<BrightcoveVideoInfo>  {
    override fun invoke(p1: Any?): List<BrightcoveVideoInfo> {
        val videos = (p1 as BrightcoveVideos).videos
        val result = mutableListOf<BrightcoveVideoInfo>()

        if (filter == "full_game_vod") {
            for (video in videos) {
                var vodVideo: BrightcoveVideoInfo? = null
                if (!video?.id2.isNullOrEmpty() && video != null) {
                    val fields = video.customFields
                    if (fields != null) {
                        // Channel matching ignores case and maps onto two canonical spellings; any
                        // other value, or null, makes the entry fail the check below.
                        val channel = when (fields.channel?.lowercase()) {
                            "nesn" -> "NESN"
                            "nesn+" -> "NESN+"
                            else -> null
                        }
                        // Times that are absent or not numeric become null, and the entry is
                        // skipped.
                        val startTime = fields.startTime?.toLongOrNull()
                        val endTime = fields.endTime?.toLongOrNull()
                        if (!channel.isNullOrEmpty() && startTime != null && endTime != null) {
                            // Available until the end of the given day (UTC)
                            val availableUntil = try {
                                fields.availableUntil?.let {
                                    // The cutoff is midnight UTC at the end of the named day, so
                                    // an entry stays available for the whole of that day.
                                    LocalDate.parse(it, DateFormats.dateFormatter).atStartOfDay().plusDays(1L)
                                        .toInstant(ZoneOffset.UTC).toEpochMilli()
                                }
                            } catch (e: DateTimeParseException) {
                                // An unparseable date counts as unavailable, so the entry is
                                // dropped instead of failing the whole list.
                                null
                            }
                            if (availableUntil != null && availableUntil > System.currentTimeMillis()) {
                                // Both times are multiplied by 1000, so a start of 1700 is stored
                                // as 1700000.
                                video.setArchivedVideoInfo(
                                    ArchivedVideoInfo(channel, startTime * 1000, 1000 * endTime)
                                )
                                vodVideo = video
                            }
                        }
                    }
                }
                if (vodVideo != null) {
                    result.add(vodVideo)
                }
            }
        } else {
            for (video in videos) {
                // Blank ids and zero durations are the only exclusions in the default mode.
                if (video.id2.isBlank() || video.duration == 0L) {
                    continue
                }

                result.add(video)
            }
        }

        return result
    }
}
