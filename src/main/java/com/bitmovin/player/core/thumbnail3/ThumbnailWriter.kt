/*
 * Serializes thumbnails as WebVTT text: a header line, then for each thumbnail a blank line, a cue
 * timing line and the thumbnail's text. Start and end seconds are converted to milliseconds before
 * formatting, so 1.5 s becomes 1500. An empty list writes only the header.
 */
package com.bitmovin.player.core.thumbnail3

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media.TimeFormatter
import com.bitmovin.player.core.media.TimeUnitUtils

import java.io.OutputStream
import java.io.OutputStreamWriter

/**
 * Writes thumbnails as WebVTT to the given stream.
 */
internal fun writeWebVtt(stream: OutputStream?, thumbnails: List<Thumbnail>) {
    // use closes the writer, which also closes the given stream.
    OutputStreamWriter(stream).use { writer ->
        writer.write("WEBVTT\n")
        thumbnails.forEach { thumbnail ->
            writer.write("\n")

            val startTime = TimeFormatter.formatTimestamp(TimeUnitUtils.secondsToMs(thumbnail.start))
            val endTime = TimeFormatter.formatTimestamp(TimeUnitUtils.secondsToMs(thumbnail.end))

            writer.write("$startTime --> $endTime")
            writer.write("\n")

            writer.write(thumbnail.text)
            writer.write("\n")
        }
        writer.flush()
    }
}
