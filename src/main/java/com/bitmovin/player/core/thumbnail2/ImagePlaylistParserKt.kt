/*
 * Parses an image stream info tag into an ImageStreamInfo wrapped in a result. The tag prefix is
 * checked first. The attribute list, taken as the text after the first colon, then goes to
 * AttributesParser. Missing or malformed required values become a Failure carrying a SourceEvent
 * warning instead of escaping as exceptions.
 */
package com.bitmovin.player.core.thumbnail2

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.media.AttributesParser
import com.bitmovin.player.core.media.Resolution

private fun Map<String, String>.getRequiredAttribute(attribute: String, exception: Exception) =
    (this[attribute] ?: throw exception).trim()

/**
 * Keeps the text after the first '=', or the whole string when there is none, and splits it on
 * commas without trimming the items: "jpeg,png" gives [jpeg, png].
 */
private fun String.parseCodecs() = substring(indexOf("=") + 1).trim().split(",")

internal fun String.parseResolutionParts() = split("x")

internal fun String.extractValue() = substringAfter(":", this).trim()

/**
 * "320x180" gives Resolution(320, 180). A single number forms no pair, so the result is null.
 * Parts after the second are ignored, and non-numeric parts throw NumberFormatException.
 */
internal fun String.parseResolution() =
    parseResolutionParts()
        .map { it.toInt() }
        .zipWithNext()
        .map { (width, height) -> Resolution(width, height) }
        .firstOrNull()

internal fun AttributesParser.parseImageStreamInfo(imageMediaPlaylistTag: String): ImageStreamInfoResult {
    if (!imageMediaPlaylistTag.startsWith("#EXT-X-IMAGE-STREAM-INF")) {
        return ImageStreamInfoResult.Failure(warning = SourceEvent.Warning(
            SourceWarningCode.UnsupportedCodecOrFormat,
            "Not an image stream info tag.",
        ))
    }

    // Only IllegalStateException is caught, which covers missing attributes and an
    // unparsable resolution. NumberFormatException from BANDWIDTH or RESOLUTION is not an
    // IllegalStateException, so it propagates.
    val attributes = parseAttributes(imageMediaPlaylistTag.extractValue())
    return try {
        // Read order matters: the first absent attribute among URI, BANDWIDTH, CODECS and
        // RESOLUTION decides the warning text.
        val uri = attributes.getRequiredAttribute("URI", MissingAttributeException("URI"))
        val bandwidth =
            attributes.getRequiredAttribute("BANDWIDTH", MissingAttributeException("BANDWIDTH")).toInt()
        val codecs =
            attributes.getRequiredAttribute("CODECS", MissingAttributeException("CODECS"))
                .parseCodecs()
        val resolution =
            attributes.getRequiredAttribute("RESOLUTION", MissingAttributeException("RESOLUTION"))
                .parseResolution() ?: throw IllegalStateException("Invalid RESOLUTION attribute")
        // NAME and LANGUAGE are optional, and unlike the required attributes they are not trimmed.
        val name = attributes["NAME"]
        val language = attributes["LANGUAGE"]

        ImageStreamInfoResult.Success(
            ImageStreamInfo(uri, bandwidth, codecs, resolution, name, language),
        )
    } catch (e: IllegalStateException) {
        // MissingAttributeException and the explicit RESOLUTION throw always carry a message, so
        // the fallback text only applies to an IllegalStateException thrown without one.
        e.message.let { message ->
            ImageStreamInfoResult.Failure(
                warning = SourceEvent.Warning(
                    SourceWarningCode.ThumbnailParsingFailed,
                    message ?: "Image media track master playlist tag parsing exception",
                ),
            )
        }
    }
}
