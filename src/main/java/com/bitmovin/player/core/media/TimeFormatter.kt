package com.bitmovin.player.core.media

import android.util.Pair
import androidx.media3.common.StreamKey
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.codec.TrackStateFile
import com.bitmovin.player.core.codec.ProgressiveTrackType
import com.bitmovin.player.core.codec.ThumbnailTrackType
import com.google.android.gms.cast.framework.CastSession
import java.util.regex.Pattern

internal object TimeFormatter {

    /**
     * Creates a timestamp string in the format of [h:]mm:ss.d for the given
     * time in milliseconds. Hours are only shown if there are any. Trailing
     * zeros of the fraction of seconds are removed, but at least one fractional
     * digit is kept.
     *
     * 2000ms -> 00:02.0
     * 7269275ms -> 2:01:09.275
     *
     * @param ms the time in milliseconds
     * @return a timestamp string in format of [h:]mm:ss.d
     */
    @JvmStatic
    fun formatTimestamp(ms: Long): String {
        val tStringBuilder = StringBuilder()
        var time: Long = ms
        // Example: 7269275 ms gives 275 ms, 9 s, then 121 minutes and 2 hours.
        val millis: Long = time % 1000
        time /= 1000
        var seconds: Long = time % 60
        time /= 60
        var minutes: Long = time
        time /= 60
        val hours: Long = time

        if (hours > 0) {
            // Minutes held the total minutes until now; subtracting the hours leaves 1 for the
            // example above.
            minutes -= 60 * hours
            tStringBuilder.append(hours)
            tStringBuilder.append(":")
        }

        tStringBuilder.append(String.format("%02d:%02d.%03d", minutes, seconds, millis))

        // remove trailing zeros if any
        var index = tStringBuilder.length - 1
        // Strips zeros from the end until another character is reached; if that is the dot, one
        // zero is put back so at least one fractional digit stays.
        while (index > 0) {
            val ch: Char = tStringBuilder[index]
            if (ch == '0') {
                tStringBuilder.deleteCharAt(index)
            } else {
                if (ch == '.') {
                    tStringBuilder.append(0)
                }
                break
            }
            index--
        }

        return tStringBuilder.toString()
    }

    @JvmStatic
    fun usToSecondsValue(us: Long): Double {
        return us / 1_000_000.0
    }

    fun msToSeconds(ms: Long): Double {
        return ms / 1000.0
    }

    @JvmStatic
    fun secondsToMs(seconds: Double): Long {
        // Truncates toward zero, so 1.0009 s gives 1000 ms.
        return (seconds * 1000L).toLong()
    }

    fun getMimeTypeFromUrl(url: String?): String? {
        if (url == null) {
            return null
        }
        val vttFileName: Pattern = Pattern.compile("\\.vtt($|\\?.*$)", Pattern.CASE_INSENSITIVE)
        val ssaFileName: Pattern = Pattern.compile("\\.ssa($|\\?.*$)", Pattern.CASE_INSENSITIVE)
        val ttmlAndDfxpFileName: Pattern = Pattern.compile("\\.(ttml|xml)($|\\?.*$)", Pattern.CASE_INSENSITIVE)

        // Only the first matching extension counts; any other URL gives null.
        return when {
            vttFileName.matcher(url).find() -> "text/vtt"
            ssaFileName.matcher(url).find() -> "text/x-ssa"
            ttmlAndDfxpFileName.matcher(url).find() -> "application/ttml+xml"
            else -> null
        }
    }

    /**
     * @param castSession The [CastSession] to check for connection.
     *
     * @return true if the [castSession] is connected, false otherwise.
     */
    @JvmStatic
    fun isCastSessionConnected(castSession: CastSession?): Boolean {
        return castSession != null && castSession.isConnected
    }

    /**
     * @param lhs The object to compare
     * @param rhs The object to compare against
     *
     * @return True if both objects are equal, false otherwise.
     */
    @JvmStatic
    fun areEqual(lhs: Any?, rhs: Any?): Boolean {
        return lhs == rhs
    }

    fun getOfflineStreamKeys(sourceConfig: SourceConfig?): List<StreamKey>? {
        if (sourceConfig !is OfflineSourceConfig) {
            return null
        }

        if (!sourceConfig.isRestrictToOffline) {
            return null
        }

        val trackFile = TrackStateFile(sourceConfig.trackStateFile)
        // The DASH, HLS and Smooth key readers (streamkey/*, offline.OfflineDownloaderFactory.handlers) extend
        // media3's final StreamKey and need the library's own ExoPlayer build, so only these two are read here.
        val offlineHandlers = arrayOf(ProgressiveTrackType.DESCRIPTOR, ThumbnailTrackType.DESCRIPTOR)
        // Fails with a NullPointerException when readTracks returns null.
        val tracks = trackFile.readTracks(*offlineHandlers)!!

        return tracks.filter { it.serializer is StreamKey }.map { it.serializer as StreamKey }
    }

    @JvmStatic
    fun trimCharacter(string: String, character: Char): String {
        var offset = 0
        // Throws on an empty string; only one character is removed at each end.
        if (string[0] == character) {
            offset = 1
        }
        // A single-character string equal to character gives an empty string rather than failing.
        return if (string[string.length - 1] == character) {
            string.substring(offset, string.length - 1)
        } else {
            string.substring(offset)
        }
    }

    @JvmStatic
    fun <T, E> mapToPairs(map: Map<T, E>): List<Pair<T, E>> {
        return map.map { (key, value) -> Pair.create(key, value) }
    }
}
