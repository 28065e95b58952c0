package com.bitmovin.player.core.media

import com.bitmovin.player.api.source.SourceType
import java.util.regex.Pattern

/**
 * Detects the [SourceType] of the given [url].
 * For example, for "http://example.com/media.mpd" it will
 * return [SourceType.Dash].
 *
 * @throws IllegalArgumentException if the source type of [url] can not
 * be detected.
 */
internal fun detectSourceType(url: String): SourceType {
    // Each pattern needs the extension at the end of the path or just before a query string, so
    // "a.mpd.txt" matches none of them.
    val hlsPattern = Pattern.compile("\\.m3u8($|\\?.*$)", Pattern.CASE_INSENSITIVE)
    val dashPattern = Pattern.compile("\\.mpd($|\\?.*$)", Pattern.CASE_INSENSITIVE)
    val videoPattern = Pattern.compile("\\.(mp4|webm)($|\\?.*$)", Pattern.CASE_INSENSITIVE)
    // Smooth Streaming URLs may also end in "/Manifest" after the .ism or .ismc segment, with or
    // without a query.
    val smoothPattern = Pattern.compile("\\.(ism|ismc)($|(/Manifest($|\\?.*$)|\\?.*$))", Pattern.CASE_INSENSITIVE)

    // The first matching pattern wins, so a URL that ends in ".m3u8" but carries ".mpd" inside its
    // query is detected as HLS.
    return when {
        hlsPattern.matcher(url).find() -> SourceType.Hls
        dashPattern.matcher(url).find() -> SourceType.Dash
        videoPattern.matcher(url).find() -> SourceType.Progressive
        smoothPattern.matcher(url).find() -> SourceType.Smooth
        else -> throw IllegalArgumentException("Could not detect source type of provided URL: $url")
    }
}
